/*
 * Wraps the list of mediation configurations passed to the constructor in a public final field, so
 * every reader gets that same list reference for the life of the object.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationConfiguration;

import java.util.List;

public class RtbSignalData {
    public final List<MediationConfiguration> items;

    public RtbSignalData(@RecentlyNonNull Context context, @RecentlyNonNull List<MediationConfiguration> items, @RecentlyNonNull Bundle metadata, AdSize options) {
        // Only the item list is kept. The other constructor arguments are not stored.
        this.items = items;
    }
}
