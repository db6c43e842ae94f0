// Stand-in for the AdMob SDK's internal AdRequest base (obfuscated name), which no registry
// here serves: it carries the request data the ad loaders read.
package ads;

import adsinternal.AdRequestData;

import java.util.Objects;

public class AdRequest {
    public final AdRequestData requestData;

    protected AdRequest(AdRequestData requestData) {
        this.requestData = Objects.requireNonNull(requestData, "requestData");
    }
}
