/*
 * Finds a required child by id and casts it to the type the caller assigns it to.
 */
package com.jalvelin.app.databinding;

import android.view.View;

/**
 * The lookup every binding makes: a required child view, or a failure naming the missing id.
 */
public final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked, so a wrong view type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }
}
