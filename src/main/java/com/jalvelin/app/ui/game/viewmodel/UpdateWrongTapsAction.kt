/*
 * Reloads the current level and adds one to its error count; a null count stays null.
 */
package com.jalvelin.app.ui.game.viewmodel

class UpdateWrongTapsAction(private val model: GameViewModel) {
    suspend fun run() {
        val level = model.repository.getLevelEntity(model.levelId)
        level.errorNum = level.errorNum?.inc()
        model.repository.updateLevel(level)
    }
}
