/*
 * Rebuilds a Scope from a SafeParcel-encoded Parcel. It reads field headers until the object's end
 * offset, takes the scope string from field 2, reads field 1 as the version, skips any other
 * field, then checks the stream ended exactly there.
 */
package play.services.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position at which this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            char c = (char) readInt;
            if (c == 1) {
                versionCode = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                // Skipping by the size in the header lets unknown fields pass without breaking the
                // read.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str = SafeParcelReader.createString(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(str);
    }

}
