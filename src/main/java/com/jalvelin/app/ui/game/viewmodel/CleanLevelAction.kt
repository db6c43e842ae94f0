/*
 * Resets the current level to unplayed: zeroes its success flag, counters and times, then marks
 * each of its differences not found, saving each diff on its own.
 */
package com.jalvelin.app.ui.game.viewmodel

class CleanLevelAction(private val model: GameViewModel) {
    suspend fun run() {
        val level = model.repository.getLevelEntity(model.levelId)
        level.isSuccess = 0
        level.diffNumSuccess = 0
        level.errorNum = 0
        level.hintNum = 0
        level.start = 0
        level.finish = 0
        level.duration = 0
        model.repository.updateLevel(level)
        val diffs = model.repository.getDiffs(model.levelId)
        for (diff in diffs) {
            diff.success = 0
            model.repository.updateDiffEntity(diff)
        }
    }
}
