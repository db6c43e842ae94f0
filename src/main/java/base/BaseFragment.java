/*
 * Injects fields at most once per instance. The first inject call sets injected and passes this
 * fragment, cast to SettingsFragment, to the generated component's SettingsFragmentInjector. Later
 * calls return at once.
 */
package base;

import app.result.inject.InjectableFragment;

import com.jalvelin.app.ui.settings.SettingsFragment;

import settings.SettingsFragmentInjector;

/**
 * Hilt base of SettingsFragment: the fragment component of InjectableFragment, injecting a
 * SettingsFragment. The cast means only SettingsFragment may extend this class.
 */
public abstract class BaseFragment extends InjectableFragment {
    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) this);
        }
    }
}
