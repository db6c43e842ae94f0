// Stand-in for the AdMob SDK's OnUserEarnedRewardListener, which no registry here serves.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
