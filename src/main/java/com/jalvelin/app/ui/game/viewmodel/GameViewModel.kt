package com.jalvelin.app.ui.game.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import d4.Event
import e1.GameRepository
import app.db.LevelEntity

class GameViewModel(
    val context: Context,
    val repository: GameRepository
) : ViewModel() {

    val levelLiveData = MutableLiveData<Event<LevelEntity>>()
    val levelSizeLiveData = MutableLiveData<Pair<Int, Int>>()
    /**
     * Captured when the view model is created. StopGameAction measures play time from this point.
     */
    val startTime = System.currentTimeMillis()

    lateinit var bitmapImage1: Bitmap
    lateinit var canvasImage1: Canvas
    lateinit var bitmapImage2: Bitmap
    lateinit var canvasImage2: Canvas
    var levelId = 0L


    /**
     * Blocks the calling thread until the image is decoded. A failed load makes get() throw.
     */
    fun loadBitmap(url: String, context: Context): Bitmap {
        return Glide.with(context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(url)
            .submit()
            .get()
    }

}
