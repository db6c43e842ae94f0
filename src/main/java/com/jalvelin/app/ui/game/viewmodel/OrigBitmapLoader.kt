/*
 * Loads the level's original picture from storePath joined directly to fileA, with no separator
 * added.
 */
package com.jalvelin.app.ui.game.viewmodel

import android.graphics.Bitmap
import app.db.LevelEntity

class OrigBitmapLoader(
    private val model: GameViewModel,
    private val level: LevelEntity
) {
    suspend fun run(): Bitmap {
        return model.loadBitmap(level.storePath + level.fileA, model.context)
    }
}
