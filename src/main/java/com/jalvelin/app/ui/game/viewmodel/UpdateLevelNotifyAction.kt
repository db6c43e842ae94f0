/*
 * Posts (found, total) to levelSizeLiveData; postValue lets this run from any thread.
 */
package com.jalvelin.app.ui.game.viewmodel

import app.db.LevelEntity

class UpdateLevelNotifyAction(private val model: GameViewModel, private val level: LevelEntity) {
    fun run() {
        model.levelSizeLiveData.postValue(Pair(level.diffNumSuccess, level.diffNum))
    }
}
