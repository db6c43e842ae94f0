/*
 * Reacts to a level row arriving. A null value is ignored; otherwise Glide loads the image at
 * storePath plus fileA into a LevelImageTarget and reports the outcome to a
 * LevelImageRequestListener for this levelId.
 */
package common

import androidx.lifecycle.Observer
import app.db.LevelEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalvelin.app.ui.levels.LevelImageRequestListener
import com.jalvelin.app.ui.levels.LevelImageTarget
import com.jalvelin.app.ui.levels.LevelsFragment

/**
 * Offline path of opening a level: fetches the level's picture, cached as the game screen caches
 * it, and LevelImageRequestListener opens the game once it is ready or shows why it is not.
 */
class LevelObserver(
    private val fragment: LevelsFragment,
    private val levelId: Long
) : Observer<LevelEntity?> {
    override fun onChanged(level: LevelEntity?) {
        if (level == null) return
        // Glide.with(fragment) ties the request to the fragment's lifecycle, so the load stops
        // when the fragment is destroyed.
        Glide.with(fragment)
            .load(level.storePath + level.fileA)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(LevelImageRequestListener(fragment, levelId))
            .into(LevelImageTarget())
    }
}
