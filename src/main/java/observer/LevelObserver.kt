/*
 * Turns a solved-level event into one navigation to the result screen. Because the event hands out
 * its content only once, a later delivery of the same event navigates nowhere.
 */
package observer

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.db.LevelEntity
import com.jalvelin.app.R
import com.jalvelin.app.ui.game.GameFragment
import util.Event

/**
 * Opens the result screen of a level once it is solved.
 */
class LevelObserver(private val fragment: GameFragment) : Observer<Event<LevelEntity>> {
    override fun onChanged(event: Event<LevelEntity>) {
        event.getContentIfNotHandled()?.let {
            // The result screen gets the level's id under "id"; a level without a rowId throws
            // here.
            val bundle = Bundle().apply { putLong("id", it.rowId!!) }
            fragment.findNavController().navigate(R.id.resultFragment, bundle)
        }
    }
}
