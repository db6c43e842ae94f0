/*
 * Click handler shared by the game and result screens, choosing its action from kind: going back
 * up the navigation stack, replaying the current level, or observing the next level from the
 * result screen. The owner field holds the fragment whose controller and view model are used, so
 * its type must match the kind.
 */
package uisupport;

import android.view.View;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvelin.app.R;
import com.jalvelin.app.ui.game.GameFragment;
import com.jalvelin.app.ui.game.viewmodel.GameViewModel;
import com.jalvelin.app.ui.result.ResultFragment;
import com.jalvelin.app.ui.result.viewmodel.ResultViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import resultui.NextLevelObserver;

public final class GameActionClickListener implements View.OnClickListener {
    // 0: go back, 1: replay the level, 2: load the next level from the result screen
    public final int kind;
    public final Object owner;

    public GameActionClickListener(GameFragment gameFragment, int kind) {
        this.kind = kind;
        this.owner = gameFragment;
    }

    public GameActionClickListener(ResultFragment resultFragment) {
        this.kind = 2;
        this.owner = resultFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.kind;
        // Any kind other than 0 or 1 takes the result-screen branch and casts owner to
        // ResultFragment.
        if (action != 0) {
            if (action == 1) {
                GameFragment gameFragment = (GameFragment) this.owner;
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                GameViewModel viewModel = gameFragment.getViewModel();
                viewModel.cleanLevel();
                // The level is cleared first, then the game destination is reopened with the same
                // arguments; single-top reuses the top instance rather than stacking another copy.
                NavHostFragment.findNavController(gameFragment).navigate(R.id.gameFragment, gameFragment.requireArguments(), new NavOptions.Builder().setLaunchSingleTop(true).build());
                return;
            }
            ResultFragment resultFragment = (ResultFragment) this.owner;
            Intrinsics.checkNotNullParameter(resultFragment, "this$0");
            ResultViewModel resultViewModel = (ResultViewModel) resultFragment.viewModelLazy.getValue();
            Objects.requireNonNull(resultViewModel);
            // The observer is tied to the view lifecycle, so it stops once the result view is
            // destroyed.
            resultViewModel.getNextLevel().observe(resultFragment.getViewLifecycleOwner(), new NextLevelObserver(resultFragment));
            return;
        }
        GameFragment gameFragment = (GameFragment) this.owner;
        Intrinsics.checkNotNullParameter(gameFragment, "this$0");
        NavHostFragment.findNavController(gameFragment).navigateUp();
    }
}
