// Stand-in for the AdMob SDK's MobileAds entry point, which no registry here serves:
// it only records that the app initialised the SDK.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.Objects;

public final class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        Objects.requireNonNull(context, "Context cannot be null.");
        initialized = true;
    }

    // True once initialize has been called in this process.
    public static boolean isInitialized() {
        return initialized;
    }
}
