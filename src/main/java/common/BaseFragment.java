/*
 * Injects fields at most once per instance. The injected flag stops repeat calls, and the first
 * call casts this to LevelsFragment and hands it to the component's LevelsFragmentInjector.
 */
package common;

import app.result.inject.InjectableFragment;

import com.jalvelin.app.ui.levels.LevelsFragment;

import levels.LevelsFragmentInjector;

/**
 * Hilt base of LevelsFragment: the fragment component of InjectableFragment, injecting a
 * LevelsFragment. The cast means only LevelsFragment may extend this class.
 */
public abstract class BaseFragment extends InjectableFragment {
    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LevelsFragmentInjector) generatedComponent()).injectLevelsFragment((LevelsFragment) this);
        }
    }
}
