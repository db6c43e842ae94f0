/*
 * Component contract that BaseHiltFragment casts to for injecting a GameFragment.
 */
package uisupport;

import com.jalvelin.app.ui.game.GameFragment;

public interface GameFragmentInjector {
    void injectFragment(GameFragment gameFragment);
}
