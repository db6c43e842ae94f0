/*
 * Supplies the result screen's data. getLevel loads a level from GameRepository, saves it to
 * LevelPrefsImpl twice and emits it, while separately logging solved-count milestones read through
 * LevelRepository. getNextLevel emits the row id of the first unsolved level. Both return liveData
 * blocks, so their work starts only once they are observed.
 */
package com.jalvelin.app.ui.result.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import repository.LevelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.LevelPrefsImpl
import repository.GameRepository
import javax.inject.Inject

@HiltViewModel
class ResultViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val repository: GameRepository,
    private val progress: LevelRepository
): ViewModel() {

    fun getLevel(id: Long) = liveData {
        try {
            // The milestone logging is launched on viewModelScope and is not awaited, so it runs
            // alongside the load below.
            logSuccessLevels()

            val store = repository.getLevelEntity(id)

            LevelPrefsImpl(context, 0).save(
                storageLevel = store
            )
            LevelPrefsImpl(context, 1).save(
                storageLevel = store
            )

            emit(store)
        } catch (e: Exception) {
            // Exceptions are only printed. No value is emitted, so the observer receives nothing.
            e.printStackTrace()
        }
    }

    private fun logSuccessLevels() {
        viewModelScope.launch(Dispatchers.IO) {
            val levels = progress.dao.getSolvedLevels()

            // report an event when the number of solved levels hits one of these milestones
            listOf(5, 10, 15, 25, 50, 75, 100, 150).forEach {
                // Only an exact match logs an event. For example, 10 solved levels sends
                // "level_success_10" to both analytics services, while 11 sends nothing.
                if (levels.size == it) {
                    AppEventsLogger.newLogger(context).logEvent("level_success_$it")
                    FirebaseAnalytics.getInstance(context).logEvent("level_success_$it", null)
                }
            }
        }
    }

    fun getNextLevel() = liveData {
        try {
            val unsolved = progress.dao.getUnsolvedLevels()
            if (unsolved.isNotEmpty()) {
                // When there are no unsolved levels, the block ends without emitting.
                emit(unsolved[0].rowId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
