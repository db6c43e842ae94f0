/*
 * Records one more found difference on the current level and posts the new progress before saving.
 */
package com.jalvelin.app.ui.game.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLevelEntityAction(private val model: GameViewModel) {
    suspend fun run() {
        val level = model.repository.getLevelEntity(model.levelId)
        level.diffNumSuccess = level.diffNumSuccess.inc()
        withContext(Dispatchers.Main) {
            UpdateLevelNotifyAction(model, level).run()
        }

        // With diffNum 5, the fifth find makes 5 equal 5 and marks the level solved.
        if (level.diffNumSuccess == level.diffNum) {
            level.isSuccess = 1
        }
        model.repository.updateLevel(level)
        // Checks the saved flag, so a level already marked solved posts again on each later find.
        if (level.isSuccess == 1) {
            withContext(Dispatchers.Main) {
                UpdateLevelPostAction(model, level).run()
            }
        }
    }
}
