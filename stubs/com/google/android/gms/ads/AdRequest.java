// Stand-in for the AdMob SDK's AdRequest, which no registry here serves:
// a built request holding the network extras the app added.
package com.google.android.gms.ads;

import adsinternal.AdRequestData;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class AdRequest extends ads.AdRequest {
    private AdRequest(AdRequestData requestData) {
        super(requestData);
    }

    // The extras added for this adapter, or null if none.
    public Bundle getNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass) {
        return requestData.getNetworkExtras(adapterClass);
    }

    public static final class Builder {
        private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras = new LinkedHashMap<>();

        public Builder() {
        }

        // A copy of the bundle is kept, so later changes to it do not reach the request.
        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle extras) {
            Objects.requireNonNull(adapterClass, "adapterClass");
            networkExtras.put(adapterClass, extras == null ? new Bundle() : new Bundle(extras));
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new AdRequestData(networkExtras));
        }
    }
}
