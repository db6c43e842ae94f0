// Stand-in for the AdMob SDK's internal request parcel factory, which no registry here serves:
// it wraps the request data for the remote ad.
package adsinternal;

import android.content.Context;

import java.util.Objects;

public final class AdRequestParcelFactory {
    public static final AdRequestParcelFactory INSTANCE = new AdRequestParcelFactory();

    private AdRequestParcelFactory() {
    }

    public AdRequestParcel create(Context context, AdRequestData requestData) {
        Objects.requireNonNull(context, "context");
        return new AdRequestParcel(requestData);
    }
}
