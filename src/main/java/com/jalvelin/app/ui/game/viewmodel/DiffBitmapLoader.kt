/*
 * Loads the level's difference picture from storePath joined directly to fileDiff, with no
 * separator added.
 */
package com.jalvelin.app.ui.game.viewmodel

import android.graphics.Bitmap
import app.db.LevelEntity

class DiffBitmapLoader(
    private val model: GameViewModel,
    private val level: LevelEntity
) {
    suspend fun run(): Bitmap {
        return model.loadBitmap(level.storePath + level.fileDiff, model.context)
    }
}
