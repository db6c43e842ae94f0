/*
 * Groups the callback interface that receives the Status of a pending operation.
 */
package play.services.api;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public abstract class PendingResultBase<R extends Result> {
    public interface ResultCallback {
        void onResult(@RecentlyNonNull Status status);
    }
}
