/*
 * The settings fragment's injection contract; its single method keeps the fragment free of the
 * concrete component type.
 */
package settings;

import com.jalvelin.app.ui.settings.SettingsFragment;

/**
 * base.BaseFragment casts its generated component to this type to inject a SettingsFragment.
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
