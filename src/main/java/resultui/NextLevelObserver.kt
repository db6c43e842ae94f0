/*
 * Opens the game screen for each non-null id, under the key "level_id". Unlike the one-shot Event
 * observer, it reacts to every value it gets, so a value delivered again navigates again; null
 * leaves the result screen where it is.
 */
package resultui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.jalvelin.app.R
import com.jalvelin.app.ui.result.ResultFragment

/**
 * Opens the game screen for the next level's id.
 */
class NextLevelObserver(private val fragment: ResultFragment) : Observer<Long?> {
    override fun onChanged(levelId: Long?) {
        if (levelId == null) return
        val bundle = Bundle().apply { putLong("level_id", levelId) }
        fragment.findNavController().navigate(R.id.gameFragment, bundle)
    }
}
