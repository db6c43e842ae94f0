/*
 * Creates AdRequest objects carrying an extras Bundle for the AdMob adapter, and each call builds
 * a fresh request.
 */
package helper

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

/**
 * Builds the ad requests of the game screen.
 */
class AdHelper(val context: Context) {

    /**
     * A request for non-personalized ads ("npa" = "1"), as the other screens ask for.
     */
    fun createAdRequest(): AdRequest {
        val extras = Bundle()
        extras.putString("npa", "1")
        return AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
    }
}
