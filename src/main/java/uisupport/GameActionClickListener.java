package uisupport;

import android.view.View;

import androidx.appcompat.widget.q_2;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import builders.CoroutineBuilders;

import com.jalvelin.app.R;
import com.jalvelin.app.ui.game.GameFragment;
import com.jalvelin.app.ui.game.viewmodel.GameViewModel;
import com.jalvelin.app.ui.game.viewmodel.GameViewModel$cleanLevel$1;
import com.jalvelin.app.ui.result.ResultFragment;
import com.jalvelin.app.ui.result.viewmodel.ResultViewModel;
import com.jalvelin.app.ui.result.viewmodel.ResultViewModel$getNextLevel$1;

import common.LiveDataBuilder;

import dispatchers.CoroutineDispatchers;

import java.util.Objects;

import kotlinsupport.Intrinsics;

import resultui.NextLevelObserver;

/**
 * One listener class serves three buttons, chosen by kind. For kinds 0 and 1, owner is a
 * GameFragment; for kind 2, it is a ResultFragment.
 */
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
        // Any kind other than 0 or 1 falls through to the result-screen branch, so owner must be a
        // ResultFragment there or the cast throws.
        if (action != 0) {
            if (action == 1) {
                GameFragment gameFragment = (GameFragment) this.owner;
                int defaultIndex = GameFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                GameViewModel viewModel = gameFragment.getViewModel();
                // The level cleanup is launched on the background dispatcher and not awaited, so
                // navigation below can run before it finishes.
                CoroutineBuilders.launch(q_2.d(viewModel), CoroutineDispatchers.background, null, new GameViewModel$cleanLevel$1(viewModel, null), 2, null);
                // The first NavOptions flag is singleTop; each -1 leaves popUpTo and the
                // animations unset.
                NavHostFragment.findNavController(gameFragment).navigate(R.id.gameFragment, gameFragment.i0(), new NavOptions(true, -1, false, -1, -1, -1, -1));
                return;
            }
            ResultFragment resultFragment = (ResultFragment) this.owner;
            int defaultIndex = ResultFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(resultFragment, "this$0");
            ResultViewModel resultViewModel = (ResultViewModel) resultFragment.viewModelLazy.getValue();
            Objects.requireNonNull(resultViewModel);
            // Each click builds a fresh LiveData and adds another observer; NextLevelObserver
            // handles the result.
            LiveDataBuilder.liveData(null, 0L, new ResultViewModel$getNextLevel$1(resultViewModel, null), 3).observe(resultFragment.F(), new NextLevelObserver(resultFragment));
            return;
        }
        GameFragment gameFragment = (GameFragment) this.owner;
        int defaultIndex = GameFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(gameFragment, "this$0");
        NavHostFragment.findNavController(gameFragment).f();
    }
}
