/*
 * Chooses by kind at click time. For 0, the back navigation is handed to clearAll rather than run
 * here; any other value, not only 1, runs the back navigation at once.
 */
package settingsui

import android.view.View
import com.jalvelin.app.ui.settings.SettingsFragment
import com.jalvelin.app.ui.settings.SettingsFragmentNavigateUp

/**
 * The settings screen's two actions, chosen by kind: 0 clears all progress and then goes back, 1
 * goes back.
 */
class SettingsActionClickListener(
    private val fragment: SettingsFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.viewModel.clearAll(SettingsFragmentNavigateUp(fragment))
        } else {
            SettingsFragmentNavigateUp(fragment)()
        }
    }
}
