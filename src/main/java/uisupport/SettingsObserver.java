/*
 * One class serving three unrelated callbacks, picked by the kind set in each constructor:
 * updating the game screen's hit counter, binding the settings screen to stored settings, and
 * forwarding a Sentry finished-transaction callback. The first and second fields hold that kind's
 * two captured objects, whose types differ per kind, so each branch casts them back. Only kinds 0
 * and 1 are meant to be LiveData observers, and only kind 2 to receive execute.
 */
package uisupport;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import binding.GameBinding;
import binding.SettingsBinding;

import com.jalvelin.app.ui.game.GameFragment;
import com.jalvelin.app.ui.settings.SettingsFragment;

import app.db.SettingsEntity;

import io.sentry.ITransaction;
import io.sentry.TransactionFinishedCallback;
import io.sentry.android.core.ActivityLifecycleIntegration;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import settingsui.ScreenOnSwitchListener;
import settingsui.SettingsActionClickListener;
import settingsui.SettingsStaticClickListener;
import settingsui.SoundSwitchListener;

public final class SettingsObserver implements Observer, TransactionFinishedCallback {
    // 0: hit counter of the game screen, 1: settings screen, 2: Sentry transaction callback
    public final int kind;
    /**
     * Kind 0: game fragment and binding; kind 1: settings binding and fragment; kind 2: Sentry
     * integration and activity.
     */
    public final Object first;
    public final Object second;

    public SettingsObserver(GameFragment gameFragment, GameBinding gameBinding) {
        this.kind = 0;
        this.first = gameFragment;
        this.second = gameBinding;
    }

    public SettingsObserver(SettingsBinding settingsBinding, SettingsFragment settingsFragment) {
        this.kind = 1;
        this.first = settingsBinding;
        this.second = settingsFragment;
    }

    public SettingsObserver(ActivityLifecycleIntegration activityLifecycleIntegration, Activity activity) {
        this.kind = 2;
        this.first = activityLifecycleIntegration;
        this.second = activity;
    }

    @Override
    public void onChanged(Object obj) {
        // Kind 0 has its own case; every other kind falls to default, which casts first to
        // SettingsBinding.
        switch (this.kind) {
            case 0:
                {
                    GameFragment gameFragment = (GameFragment) this.first;
                    GameBinding gameBinding = (GameBinding) this.second;
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                    Intrinsics.checkNotNullParameter(gameBinding, "$binding");
                    TextView textView = (TextView) gameBinding.textHitCur;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.textHitCur");
                    Intrinsics.checkNotNullExpressionValue(pair, "it");
                    // The pair is passed on unchanged; GameUiObserver builds the same
                    // found-then-total pair for the first display.
                    gameFragment.showHitCount(textView, pair);
                    return;
                }
            default:
                {
                    SettingsBinding settingsBinding = (SettingsBinding) this.first;
                    SettingsFragment settingsFragment = (SettingsFragment) this.second;
                    SettingsEntity settingsEntity = (SettingsEntity) obj;
                    Intrinsics.checkNotNullParameter(settingsBinding, "$binding");
                    // Once both captures are checked, the switch states are set before this
                    // emission's listeners are attached, so those setChecked calls reach only
                    // listeners left from an earlier emission, if any. The new listeners capture
                    // this emission's settings entity; the 0 and 1 passed to
                    // SettingsActionClickListener tell the two action texts apart, and the third
                    // text shares one singleton instance.
                    Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                    ((SwitchCompat) settingsBinding.soundSwitch).setChecked(settingsEntity.soundOn);
                    ((SwitchCompat) settingsBinding.screenOnSwitch).setChecked(settingsEntity.screenOn);
                    ((SwitchCompat) settingsBinding.soundSwitch).setOnCheckedChangeListener(new SoundSwitchListener(settingsEntity, settingsFragment));
                    ((SwitchCompat) settingsBinding.screenOnSwitch).setOnCheckedChangeListener(new ScreenOnSwitchListener(settingsEntity, settingsFragment));
                    ((TextView) settingsBinding.textActionPrimary).setOnClickListener(new SettingsActionClickListener(settingsFragment, 0));
                    ((TextView) settingsBinding.textActionSecondary).setOnClickListener(new SettingsActionClickListener(settingsFragment, 1));
                    ((TextView) settingsBinding.textActionOther).setOnClickListener(SettingsStaticClickListener.INSTANCE);
                    return;
                }
        }
    }

    @Override // io.sentry.TransactionFinishedCallback
    public void execute(ITransaction iTransaction) {
        // Forwards the finished transaction with the captured integration and activity to the
        // integration's static handler.
        ActivityLifecycleIntegration.f((ActivityLifecycleIntegration) this.first, (Activity) this.second, iTransaction);
    }
}
