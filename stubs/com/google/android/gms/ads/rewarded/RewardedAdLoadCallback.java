// Stand-in for the AdMob SDK's RewardedAdLoadCallback, which no registry here serves:
// the app overrides whichever outcome it cares about.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
