// Stand-in for the AdMob SDK's remote rewarded ad service, which no registry here serves:
// a load is answered later on the main looper, loaded by default or failed when a test asks.
package adsinternal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public final class RemoteRewardedAd {
    private static volatile boolean failLoads;
    private static volatile String lastAdUnitId;
    private static volatile AdRequestData lastRequestData;

    private final String adUnitId;

    public RemoteRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequestParcel parcel, RewardedLoadCallbackWrapper callback) throws RemoteException {
        lastAdUnitId = adUnitId;
        lastRequestData = parcel == null ? null : parcel.requestData;
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded();
            }
        });
    }

    // Test hook: when true, later loads fail with "No fill." instead of loading.
    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    // The ad unit id of the latest load, or null before any.
    public static String getLastAdUnitId() {
        return lastAdUnitId;
    }

    // The request data of the latest load, or null before any.
    public static AdRequestData getLastRequestData() {
        return lastRequestData;
    }

    // Test hook: forgets the last load and makes loads succeed again.
    public static void reset() {
        failLoads = false;
        lastAdUnitId = null;
        lastRequestData = null;
    }
}
