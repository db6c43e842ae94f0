// Stand-in for the AdMob SDK's internal request data, which no registry here serves:
// it holds the network extras bundles, keyed by adapter class, in insertion order.
package adsinternal;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AdRequestData {
    private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras;

    public AdRequestData(Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras) {
        this.networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(networkExtras));
    }

    // The extras given for this adapter, or null if none.
    public Bundle getNetworkExtras(Class<? extends MediationExtrasReceiver> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public Map<Class<? extends MediationExtrasReceiver>, Bundle> getNetworkExtras() {
        return networkExtras;
    }
}
