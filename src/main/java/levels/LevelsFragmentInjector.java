/*
 * A single injection method, so fragments depend on this contract and not on the concrete
 * component type.
 */
package levels;

import com.jalvelin.app.ui.levels.LevelsFragment;

/**
 * common.BaseFragment casts its generated component to this type to inject a LevelsFragment.
 */
public interface LevelsFragmentInjector {
    void injectLevelsFragment(LevelsFragment levelsFragment);
}
