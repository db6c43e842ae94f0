/*
 * Shows the main layout and starts the Google Mobile Ads SDK when the activity is created.
 */
package com.jalvelin.app

import activitybase.BaseActivity
import android.os.Bundle
import com.google.android.gms.ads.MobileAds

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        MobileAds.initialize(this)
    }
}
