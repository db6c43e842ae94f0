package app.game

import android.graphics.Bitmap
import android.graphics.Canvas
import app.db.LevelDiffEntity
import app.db.LevelEntity

/**
 * Holds one level's data with its differences keyed by Long, two bitmaps and two canvases.
 */
data class GameItem(
  val diffMap: HashMap<Long, LevelDiffEntity>,
  val model: LevelEntity,
  val originalBitmap: Bitmap,
  val diffBitmap: Bitmap,
  val canvas1: Canvas,
  val canvas2: Canvas
)
