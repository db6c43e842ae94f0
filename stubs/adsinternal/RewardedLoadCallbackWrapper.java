// Stand-in for the AdMob SDK's internal rewarded load callback wrapper, which no registry here
// serves: it hands the outcome of a load to the app's RewardedAdLoadCallback.
package adsinternal;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallbackWrapper {
    private final RewardedAdLoadCallback callback;
    public RewardedLoadCallbackWrapper(RewardedAdLoadCallback callback, RewardedAdClient client) {
        this.callback = callback;
    }

    public void onAdLoaded() {
        callback.onAdLoaded(new RewardedAd());
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
