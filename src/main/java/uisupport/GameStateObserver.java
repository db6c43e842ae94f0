/*
 * Applies the current settings to a game screen whenever the settings LiveData emits. Each
 * emission sets or clears the keep-screen-on flag, replaces the fragment's sound player, relabels
 * the hint button and gives it a fresh HintClickListener. GameUiObserver creates one per loaded
 * game item, so the game item captured here is the one the hint acts on.
 */
package uisupport;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.lifecycle.Observer;

import binding.GameBinding;

import com.jalvelin.app.ui.game.GameFragment;

import app.db.SettingsEntity;

import app.game.GameItem;

import helper.AdHelper;
import helper.SoundPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class GameStateObserver implements Observer {
    public final GameFragment fragment;
    public final GameBinding binding;
    public final GameItem gameState;
    public final AdHelper adHelper;

    public GameStateObserver(GameFragment gameFragment, GameBinding gameBinding, GameItem gameItem, AdHelper adHelper) {
        this.fragment = gameFragment;
        this.binding = gameBinding;
        this.gameState = gameItem;
        this.adHelper = adHelper;
    }

    @Override
    public final void onChanged(Object obj) {
        GameFragment gameFragment = this.fragment;
        GameBinding gameBinding = this.binding;
        GameItem gameItem = this.gameState;
        AdHelper adHelper = this.adHelper;
        SettingsEntity settingsEntity = (SettingsEntity) obj;
        Intrinsics.checkNotNullParameter(gameFragment, "this$0");
        Intrinsics.checkNotNullParameter(gameBinding, "$binding");
        Intrinsics.checkNotNullParameter(adHelper, "$adHelper");
        // The keep-screen-on flag is added or cleared as set; it is skipped when the fragment has
        // no activity or window.
        if (settingsEntity.screenOn) {
            Activity activity = gameFragment.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        } else if (gameFragment.getActivity() != null && gameFragment.getActivity().getWindow() != null) {
            gameFragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // A new player is built on every emission so a change to soundOn takes effect at once.
        gameFragment.player = new SoundPlayer(gameFragment.requireContext(), settingsEntity.soundOn);
        Button button = gameBinding.btnHint;
        int hintCount = settingsEntity.hintCount;
        // With 3 hints left the button shows 3; at 0 or below it shows AD, matching the
        // rewarded-ad path in HintClickListener.
        button.setText(hintCount > 0 ? String.valueOf(hintCount) : "AD");
        // The listener captures this emission's settings, so the hint count it checks is the
        // latest stored one.
        gameBinding.btnHint.setOnClickListener(new HintClickListener(settingsEntity, gameItem, gameBinding, gameFragment, adHelper));
    }
}
