// Stand-in for the AdMob SDK's AdMobAdapter, which no registry here serves:
// only its class is used, as the key for AdMob's own network extras.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
