// Stand-in for the AdMob SDK's MediationExtrasReceiver marker, which no registry here serves:
// adapters implementing it are the keys of an AdRequest's network extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
