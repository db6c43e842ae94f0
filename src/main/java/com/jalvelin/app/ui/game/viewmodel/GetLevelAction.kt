/*
 * Builds the playable level and emits one GameItem to the LiveData that getLevel returns. It loads
 * the original and difference pictures, draws two images of the level's size from them and circles
 * the differences already found. The bitmaps, canvases and level id are stored on the view model
 * for later actions. Errors from the drawing loop or the emit are only printed; earlier errors
 * also show a toast.
 */
package com.jalvelin.app.ui.game.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveDataScope
import app.game.GameItem
import app.db.LevelDiffEntity
import com.jalvelin.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class GetLevelAction(private val model: GameViewModel, private val levelId: Long) {

    suspend fun run(collector: LiveDataScope<GameItem>) {
        try {
            // Set first, so later actions target this level even if loading fails.
            model.levelId = levelId
            val level = model.repository.getLevelEntity(model.levelId)

            // Blocks until Glide finishes; a failed load throws straight to the outer catch.
            val origBitmap = runBlocking(Dispatchers.Default) {
                OrigBitmapLoader(model, level).run()
            }

            Log.d("asdasd", level.storePath + level.fileDiff)
            val diffBitmap = runBlocking(Dispatchers.Default) {
                DiffBitmapLoader(model, level).run()
            }

            // A picture bigger than the stored size is cut at the right and bottom edges; a
            // smaller one leaves the rest of the image transparent.
            model.bitmapImage1 = Bitmap.createBitmap(
                level.width,
                level.height,
                Bitmap.Config.ARGB_8888
            )
            model.canvasImage1 = Canvas(model.bitmapImage1)
            model.canvasImage1.drawBitmap(origBitmap, 0F, 0F, null)

            model.bitmapImage2 = Bitmap.createBitmap(
                level.width,
                level.height,
                Bitmap.Config.ARGB_8888
            )
            model.canvasImage2 = Canvas(model.bitmapImage2)
            model.canvasImage2.drawBitmap(origBitmap, 0F, 0F, null)
            // The difference picture goes over the original at the same origin, so wherever it is
            // transparent the original shows through.
            model.canvasImage2.drawBitmap(diffBitmap, 0F, 0F, null)

            val myPaint = Paint()
            myPaint.style = Paint.Style.STROKE
            myPaint.color = Color.GREEN
            myPaint.isAntiAlias = true
            myPaint.strokeWidth = 5F

            // Keyed by rowId, so a repeated rowId keeps the last diff; a null rowId throws and
            // nothing is emitted.
            val diffList: HashMap<Long, LevelDiffEntity> = HashMap()
            val diffs: List<LevelDiffEntity> = model.repository.getDiffs(levelId)
            try {
                for (diff in diffs) {
                    // circle the differences already found on both images
                    if (diff.success == 1) {
                        // The oval fills the diff's box: (10,20) to (50,60) gives a 40 by 40
                        // circle.
                        val oval = RectF(
                            diff.startX.toFloat(),
                            diff.startY.toFloat(),
                            diff.endX.toFloat(),
                            diff.endY.toFloat()
                        )
                        Canvas(model.bitmapImage1).drawOval(oval, myPaint)
                        Canvas(model.bitmapImage2).drawOval(oval, myPaint)
                    }
                    diffList[diff.rowId!!] = diff
                }
                collector.emit(
                    GameItem(
                        diffList, level,
                        model.bitmapImage1, model.bitmapImage2, model.canvasImage1, model.canvasImage2
                    )
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The screen stays empty, so say that the level's pictures could not be loaded.
            withContext(Dispatchers.Main) {
                Toast.makeText(model.context, R.string.error_network_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
