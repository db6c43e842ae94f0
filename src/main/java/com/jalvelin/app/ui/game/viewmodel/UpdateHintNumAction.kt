/*
 * Reloads the current level and adds one to its hint count; a null count stays null.
 */
package com.jalvelin.app.ui.game.viewmodel

class UpdateHintNumAction(private val model: GameViewModel) {
    suspend fun run() {
        val level = model.repository.getLevelEntity(model.levelId)
        level.hintNum = level.hintNum?.inc()
        model.repository.updateLevel(level)
    }
}
