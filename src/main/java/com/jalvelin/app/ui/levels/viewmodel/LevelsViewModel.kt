/*
 * Serves level data from the repository's DAO to the UI, with each query run in a coroutine tied
 * to the view model.
 */
package com.jalvelin.app.ui.levels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.db.LevelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.LevelRepository

class LevelsViewModel(
    val repository: LevelRepository
) : ViewModel() {

    /**
     * Holds the list from the latest loadLevels call and stays null until the first load
     * completes.
     */
    val levels = MutableLiveData<List<LevelEntity>>()

    fun loadLevels(reload: Boolean) {
        try {
            viewModelScope.launch(Dispatchers.Main) {
                // reload picks the query: false calls getLevels, true calls getUnsolvedLevels. Either
                // result replaces the whole list on the main thread.
                if (!reload) levels.value = repository.dao.getLevels() else levels.value = repository.dao.getUnsolvedLevels()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getLevelById(levelId: Long): LiveData<LevelEntity?> {
        // The block runs once the returned LiveData gains an active observer; if getLevel throws,
        // nothing is emitted.
        return liveData {
            try {
                emit(repository.dao.getLevel(levelId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
