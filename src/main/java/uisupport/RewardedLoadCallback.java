/*
 * Connects the ad load to the game screen. After a load it shows the ad over the fragment's
 * activity, and only the earned-reward callback adds the hint, so an ad closed before its reward
 * adds nothing. The hint goes to the settings object captured when the callback was created, not
 * to a freshly read one.
 */
package uisupport;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jalvelin.app.ui.game.GameFragment;

import app.db.SettingsEntity;

/**
 * Shows the rewarded ad once it has loaded; its reward adds one hint to the settings snapshot that
 * the hint button held. A failed load changes nothing.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    /**
     * requireActivity throws if the fragment has lost its activity by the time the ad loads.
     */
    public final GameFragment fragment;
    public final SettingsEntity settings;

    public RewardedLoadCallback(GameFragment gameFragment, SettingsEntity settingsEntity) {
        this.fragment = gameFragment;
        this.settings = settingsEntity;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        rewardedAd.show(fragment.requireActivity(), rewardItem -> fragment.getSettingsViewModel().addSettingsHint(settings));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The error is only logged; the hint count and the button keep their state.
        Log.d(fragment.logTag, "rewarded ad not loaded: " + loadAdError.getMessage());
    }
}
