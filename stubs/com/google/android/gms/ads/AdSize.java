// Stand-in for the AdMob SDK's AdSize, which RtbSignalData accepts; no registry here serves it, and
// nothing reads its contents.
package com.google.android.gms.ads;

public class AdSize {
}
