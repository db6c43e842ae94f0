// Stand-in for the AdMob SDK's RewardedAd, which no registry here serves:
// showing it shows no ad UI and grants a reward of 1 at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (listener != null) {
            listener.onUserEarnedReward(new RewardItem(1, "reward"));
        }
    }
}
