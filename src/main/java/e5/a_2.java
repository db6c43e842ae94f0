package e5;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import c5.i_2;

import java.util.List;

import t4.f_2;

public class a_2 {
    public final List<i_2> a;

    public a_2(@RecentlyNonNull Context context, @RecentlyNonNull List<i_2> items, @RecentlyNonNull Bundle metadata, f_2 options) {
        // Only the item list is kept. The other constructor arguments are not stored.
        this.a = items;
    }
}
