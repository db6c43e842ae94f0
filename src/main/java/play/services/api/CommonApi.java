/*
 * Deprecated holder for two marker interfaces that narrow the Play services connection callbacks,
 * used by Api's deprecated builder overload.
 */
package play.services.api;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public abstract class CommonApi {
    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Deprecated
    public interface ApiConnectionCallbacks extends ConnectionCallbacks {
    }

    @Deprecated
    public interface ApiConnectionListener extends OnConnectionFailedListener {
    }
}
