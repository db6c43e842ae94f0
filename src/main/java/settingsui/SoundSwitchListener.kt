/*
 * Writes the switch's state into the given settings entity in place, then asks the view model to
 * save that whole entity, its other fields included.
 */
package settingsui

import android.widget.CompoundButton
import app.db.SettingsEntity
import com.jalvelin.app.ui.settings.SettingsFragment

/**
 * Saves the sound switch into the settings.
 */
class SoundSwitchListener(
    private val settings: SettingsEntity,
    private val fragment: SettingsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        settings.soundOn = isChecked
        fragment.viewModel.updateSettings(settings)
    }
}
