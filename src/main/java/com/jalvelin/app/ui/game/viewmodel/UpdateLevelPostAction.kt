/*
 * Posts the solved level, wrapped in Event, to levelLiveData.
 */
package com.jalvelin.app.ui.game.viewmodel

import util.Event
import app.db.LevelEntity

class UpdateLevelPostAction(private val model: GameViewModel, private val level: LevelEntity) {

    fun run() {
        model.levelLiveData.postValue(Event(level))
    }
}
