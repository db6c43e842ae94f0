// Stand-in for the AdMob SDK's internal request parcel, which no registry here serves:
// it holds the request data sent with a load.
package adsinternal;

public final class AdRequestParcel {
    public final AdRequestData requestData;

    public AdRequestParcel(AdRequestData requestData) {
        this.requestData = requestData;
    }
}
