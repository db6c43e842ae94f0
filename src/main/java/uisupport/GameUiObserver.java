/*
 * Binds a newly emitted game item to the game screen. It registers a GameStateObserver on the
 * stored settings, wires the replay button, shows both photos and the hit count, and installs one
 * touch listener that checks taps against the item's difference map. Everything captured here
 * refers to this game item, so a new emission rebinds the screen.
 */
package uisupport;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import binding.GameBinding;

import com.jalvelin.app.ui.game.GameFragment;
import com.jalvelin.app.ui.game.DiffFoundListener;
import com.jalvelin.app.ui.game.WrongTapListener;

import app.game.GameItem;

import helper.AdHelper;
import helper.ImageTouchListener;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class GameUiObserver implements Observer {
    public final GameFragment fragment;
    public final GameBinding binding;
    public final AdHelper adHelper;

    public GameUiObserver(GameFragment gameFragment, GameBinding gameBinding, AdHelper adHelper) {
        this.fragment = gameFragment;
        this.binding = gameBinding;
        this.adHelper = adHelper;
    }

    @Override
    public final void onChanged(Object obj) {
        GameFragment gameFragment = this.fragment;
        GameBinding gameBinding = this.binding;
        AdHelper adHelper = this.adHelper;
        GameItem gameItem = (GameItem) obj;
        Intrinsics.checkNotNullParameter(gameFragment, "this$0");
        Intrinsics.checkNotNullParameter(gameBinding, "$binding");
        Intrinsics.checkNotNullParameter(adHelper, "$adHelper");
        // The settings observer is created here because it needs this game item; it follows the
        // view lifecycle, not the fragment's.
        gameFragment.getSettingsViewModel().settings.dao.getSettings().observe(gameFragment.getViewLifecycleOwner(), new GameStateObserver(gameFragment, gameBinding, gameItem, adHelper));
        gameBinding.btnCleanLevel.setOnClickListener(new GameActionClickListener(gameFragment, 1));
        gameBinding.imgGamePhoto1.setImageBitmap(gameItem.originalBitmap);
        gameBinding.imgGamePhoto2.setImageBitmap(gameItem.diffBitmap);
        TextView textView = (TextView) gameBinding.textHitCur;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.textHitCur");
        // The pair holds found differences first and the total second.
        gameFragment.showHitCount(textView, new Pair(Integer.valueOf(gameItem.model.diffNumSuccess), Integer.valueOf(gameItem.model.diffNum)));
        // Logs the model size next to the view's measured size and position, which may still be
        // zero if layout has not run.
        Log.d(gameFragment.logTag, "model width height " + gameItem.model.width + ' ' + gameItem.model.height);
        Log.d(gameFragment.logTag, "width height x y " + gameBinding.imgGamePhoto1.getWidth() + ' ' + gameBinding.imgGamePhoto1.getHeight() + ' ' + gameBinding.imgGamePhoto1.getX() + ' ' + gameBinding.imgGamePhoto1.getY());
        // Both photos share this listener, so a tap on either image is tested against the same
        // diffMap and reports to the same found and wrong-tap callbacks.
        ImageTouchListener imageTouchListener = new ImageTouchListener(gameItem.diffMap, 60, new DiffFoundListener(gameFragment, gameItem, gameBinding), new WrongTapListener(gameBinding, gameFragment));
        gameBinding.imgGamePhoto1.setOnTouchListener(imageTouchListener);
        gameBinding.imgGamePhoto2.setOnTouchListener(imageTouchListener);
    }
}
