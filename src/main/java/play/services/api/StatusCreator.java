/*
 * Rebuilds a Status from a SafeParcel-encoded Parcel. Fields are read by id: 1 is the status code,
 * 2 the message, 3 a PendingIntent, 4 a ConnectionResult and 1000 the version, while other ids are
 * skipped. The end check follows, then the constructor is chosen by whether a ConnectionResult was
 * present.
 */
package play.services.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int versionCode = 0;
        int statusCode = 0;
        // Fields may come in any order; each header is read, dispatched by id, and the loop stops
        // at the object's end offset.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits, the field id, so 1000 fits.
            char c = (char) readInt;
            if (c == 1) {
                statusCode = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 3) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
            } else if (c != 4) {
                if (c != 1000) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                connectionResult = SafeParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
            }
        }
        // Checks that the reads ended exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 4 was present, the ConnectionResult overload is used and any PendingIntent from
        // field 3 is not passed; for example code 8 with both fields set keeps only the
        // ConnectionResult.
        return connectionResult != null ? new Status(connectionResult, str, statusCode) : new Status(statusCode, str, pendingIntent);
    }
}
