/*
 * Contract for any operation outcome that exposes its Status.
 */
package play.services.api;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
