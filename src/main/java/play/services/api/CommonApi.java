package play.services.api;

import connection.ConnectionCallbacks;
import connection.ConnectionListener;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Legacy listener types. Each extends its current counterpart, so either can be passed where the
 * current type is expected.
 */
@Deprecated
public abstract class CommonApi {
    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Deprecated
    public interface ApiConnectionCallbacks extends ConnectionCallbacks {
    }

    @Deprecated
    public interface ApiConnectionListener extends ConnectionListener {
    }
}
