package com.jalvelin.app.ui.game

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaPlayer
import binding.GameBinding
import app.db.LevelDiffEntity
import app.game.GameItem

//Update view on successful hit
class DiffFoundListener(
    private val fragment: GameFragment,
    private val bitmaps: GameItem,

    val binding: GameBinding
) : (LevelDiffEntity) -> Unit {
    /**
     * Saves the found difference and the level, plays the success sound if enabled, then circles
     * the spot on both images.
     */
    override fun invoke(levelDiffEntity: LevelDiffEntity) {
        //Update database
        fragment.viewModel.updateDiffEntity(levelDiffEntity)

        fragment.viewModel.updateLevelEntity()

        val paint = Paint()
        paint.setStyle(Paint.Style.STROKE)
        paint.setColor(Color.GREEN)
        paint.setAntiAlias(true)
        paint.setStrokeWidth(5f)
        // Diff coordinates are used as bitmap pixels; the oval fits inside this box.
        val rect = RectF(
            levelDiffEntity.startX.toFloat(),
            levelDiffEntity.startY.toFloat(),
            levelDiffEntity.endX.toFloat(),
            levelDiffEntity.endY.toFloat()
        )

        //Play sound
        if (fragment.player.soundOn) {
            try {
                // A new player is made per hit and released once its sound has played. Any failure
                // is only printed, so the hit still gets drawn.
                fragment.player.successPlayer = MediaPlayer()
                fragment.player.successPlayer!!.setOnCompletionListener { it.release() }
                val descriptor = (fragment.player.context as Context).assets.openFd("sounds/succes.mp3")
                fragment.player.successPlayer!!.setDataSource(
                    descriptor.fileDescriptor,
                    descriptor.startOffset,
                    descriptor.length
                )
                // The descriptor may be closed once setDataSource has returned.
                descriptor.close()
                fragment.player.successPlayer!!.prepare()
                fragment.player.successPlayer!!.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // To draw a circle, oval, rectangle etc on the Bitmap, use Canvas
        var canvas = Canvas(bitmaps.originalBitmap!!)
        canvas.drawOval(rect, paint)
        canvas = Canvas(bitmaps.diffBitmap!!)
        canvas.drawOval(rect, paint)
        binding.imgGamePhoto1.setImageBitmap(bitmaps.originalBitmap)
        binding.imgGamePhoto2.setImageBitmap(bitmaps.diffBitmap)
    }
}
