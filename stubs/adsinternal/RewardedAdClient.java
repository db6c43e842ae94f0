// Stand-in for the AdMob SDK's internal rewarded ad client, which no registry here serves:
// it pairs the caller's context and ad unit id with the (local) remote ad that loads it.
package adsinternal;

import android.content.Context;

public final class RewardedAdClient {
    public final Context context;
    public final RemoteRewardedAd remoteAd;

    public RewardedAdClient(Context context, String adUnitId) {
        this.context = context;
        this.remoteAd = new RemoteRewardedAd(adUnitId);
    }
}
