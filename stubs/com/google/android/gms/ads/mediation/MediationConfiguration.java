// Stand-in for the AdMob SDK's MediationConfiguration, which RtbSignalData lists; no registry here
// serves it, and nothing reads its contents.
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
