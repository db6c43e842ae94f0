/*
 * Adds the milliseconds since the view model was made to the stored duration: 90 seconds of play
 * adds 90,000.
 */
package com.jalvelin.app.ui.game.viewmodel

class StopGameAction(private val model: GameViewModel) {
    suspend fun run() {
        val duration = (System.currentTimeMillis() - model.startTime).toInt()
        val level = model.repository.getLevelEntity(model.levelId)
        level.duration = level.duration.plus(duration)
        model.repository.updateLevel(level)
    }
}
