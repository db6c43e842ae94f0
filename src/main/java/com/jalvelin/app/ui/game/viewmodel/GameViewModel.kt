/*
 * Holds one game screen's state and hands each operation to a small action class that works on its
 * fields and repository. getLevel must run first, because it sets levelId and the bitmaps and
 * canvases that later actions use. Results reach the screen through LiveData.
 */
package com.jalvelin.app.ui.game.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import util.Event
import repository.GameRepository
import app.db.LevelDiffEntity
import app.db.LevelEntity
import app.game.GameItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameViewModel(
    val context: Context,
    val repository: GameRepository
) : ViewModel() {

    /**
     * Receives the level, wrapped in Event, once a found difference leaves it saved as solved.
     */
    val levelLiveData = MutableLiveData<Event<LevelEntity>>()
    val levelSizeLiveData = MutableLiveData<Pair<Int, Int>>()
    /**
     * Taken once, when the model is made; StopGameAction counts play time from here.
     */
    val startTime = System.currentTimeMillis()

    /**
     * Set by GetLevelAction; reading them before it has drawn both images throws.
     */
    lateinit var bitmapImage1: Bitmap
    lateinit var canvasImage1: Canvas
    lateinit var bitmapImage2: Bitmap
    lateinit var canvasImage2: Canvas
    /**
     * Stays 0 until getLevel sets it; the level actions look up whichever level this holds.
     */
    var levelId = 0L


    /**
     * Blocks the calling thread until Glide has the picture, so it must run off the main thread.
     * With no size requested, the picture comes back at full size.
     */
    fun loadBitmap(url: String, context: Context): Bitmap {
        return Glide.with(context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(url)
            .submit()
            .get()
    }

    /**
     * Emits the level's GameItem once its pictures are loaded; nothing, and a toast, when the level or
     * a picture cannot be loaded.
     */
    fun getLevel(levelId: Long): LiveData<GameItem> = liveData(Dispatchers.IO) {
        GetLevelAction(this@GameViewModel, levelId).run(this)
    }

    /**
     * Runs outside viewModelScope: leaving the screen clears this view model right after, and the
     * play time must still be saved.
     */
    fun stopGame() = CoroutineScope(Dispatchers.IO).launch {
        StopGameAction(this@GameViewModel).run()
    }

    fun updateDiffEntity(diff: LevelDiffEntity) = viewModelScope.launch(Dispatchers.IO) {
        UpdateDiffEntityAction(this@GameViewModel, diff).run()
    }

    fun updateLevelEntity() = viewModelScope.launch(Dispatchers.IO) {
        UpdateLevelEntityAction(this@GameViewModel).run()
    }

    fun updateWrongTaps() = viewModelScope.launch(Dispatchers.IO) {
        UpdateWrongTapsAction(this@GameViewModel).run()
    }

    fun cleanLevel() = viewModelScope.launch(Dispatchers.IO) {
        CleanLevelAction(this@GameViewModel).run()
    }

    fun updateHintNum() = viewModelScope.launch(Dispatchers.IO) {
        UpdateHintNumAction(this@GameViewModel).run()
    }
}
