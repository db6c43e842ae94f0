// Stand-in for the AdMob SDK's internal logger, which no registry here serves.
package adsutil;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void log(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
