/*
 * Bundles a level's record, its difference regions keyed by Long, its two bitmaps and two canvases
 * into one value.
 */
package app.game

import android.graphics.Bitmap
import android.graphics.Canvas
import app.db.LevelDiffEntity
import app.db.LevelEntity

data class GameItem(
  @JvmField
  val diffMap: HashMap<Long, LevelDiffEntity>,
  @JvmField
  val model: LevelEntity,
  @JvmField
  val originalBitmap: Bitmap,
  @JvmField
  val diffBitmap: Bitmap,
  @JvmField
  val canvas1: Canvas,
  @JvmField
  val canvas2: Canvas
)
