/*
 * Inflates fragment_result with no parent and resolves its ad banner, three text views and action
 * button at once. A missing id throws from Views.require.
 */
package com.jalvelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.AdView;
import com.jalvelin.app.R;

/**
 * View binding of fragment_result.xml, in the form the view binding generator gives it.
 */
public final class FragmentResultBinding {
    public final View root;
    public final AdView adView;
    public final TextView durationView;
    public final TextView errorView;
    public final TextView hintView;
    public final AppCompatButton actionButton;

    private FragmentResultBinding(View root) {
        this.root = root;
        this.adView = Views.require(root, R.id.adView);
        this.durationView = Views.require(root, R.id.durationView);
        this.errorView = Views.require(root, R.id.errorView);
        this.hintView = Views.require(root, R.id.hintView);
        this.actionButton = Views.require(root, R.id.actionButton);
    }

    public static FragmentResultBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach root, and any layout params on the XML
        // root are dropped.
        return new FragmentResultBinding(inflater.inflate(R.layout.fragment_result, null, false));
    }
}
