/*
 * Backs the settings screen with two actions. It saves a settings entity on the IO dispatcher. It
 * also resets every level's recorded progress and every diff's success count through the game
 * repository, then notifies the caller on the main thread.
 */
package com.jalvelin.app.ui.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.LevelRepository
import app.db.SettingsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.GameRepository
import data.SettingsRepository

class SettingsViewModel (
    private val preferences: GameRepository,
    private val repository: LevelRepository,
    val settingsUpdater: SettingsRepository
): ViewModel() {
    /**
     * The update runs on Dispatchers.IO, off the main thread, and the returned Job lets the caller
     * wait or cancel.
     */
    fun updateSettings(settings: SettingsEntity) = viewModelScope.launch(Dispatchers.IO) {
        settingsUpdater.update(settings)
    }

    fun clearAll(onDone: () -> Unit) {
        viewModelScope.launch {
            val levels = repository.dao.getLevels()
            // Every counter and timestamp of each level is zeroed, and each level is saved
            // individually before the diffs are touched.
            levels.forEach {
                it.diffNumSuccess = 0
                it.isSuccess = 0
                it.errorNum = 0
                it.hintNum = 0
                it.start = 0
                it.finish = 0
                it.duration = 0
                preferences.updateLevel(it)
            }

            val diffs = preferences.diffDao.getAllDiffs()
            diffs.forEach {
                it.success = 0
                preferences.updateDiffEntity(it)
            }
            // onDone runs only after both loops finish, and on the main thread so it can touch the
            // UI. If the scope is cancelled first, it may never run.
            withContext(Dispatchers.Main) {
                onDone()   // уведомляем вызывающего, что всё готово
            }
        }
    }
}
