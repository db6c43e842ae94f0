/*
 * Writes the given difference entity back through the repository as it is.
 */
package com.jalvelin.app.ui.game.viewmodel

import app.db.LevelDiffEntity

class UpdateDiffEntityAction(private val model: GameViewModel, private val diff: LevelDiffEntity) {
    suspend fun run() {
        model.repository.updateDiffEntity(diff)
    }
}
