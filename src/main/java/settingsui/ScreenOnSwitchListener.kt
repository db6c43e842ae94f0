/*
 * Writes the switch's state into the given settings entity in place and then hands that same
 * object to the view model to save. Other holders of the entity therefore see the change at once.
 */
package settingsui

import android.widget.CompoundButton
import app.db.SettingsEntity
import com.jalvelin.app.ui.settings.SettingsFragment

/**
 * Saves the keep-screen-on switch into the settings.
 */
class ScreenOnSwitchListener(
    private val settings: SettingsEntity,
    private val fragment: SettingsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        settings.screenOn = isChecked
        fragment.viewModel.updateSettings(settings)
    }
}
