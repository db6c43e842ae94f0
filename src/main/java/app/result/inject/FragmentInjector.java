/*
 * Declares the one hook through which the generated component injects a ResultFragment.
 */
package app.result.inject;

import com.jalvelin.app.ui.result.ResultFragment;

public interface FragmentInjector {
    void injectResultFragment(ResultFragment resultFragment);
}
