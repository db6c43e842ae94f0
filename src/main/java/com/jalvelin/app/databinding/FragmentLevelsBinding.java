/*
 * Inflates fragment_levels and looks up every required view once, in the constructor, so all
 * fields are non-null after inflate returns. A missing id throws from Views.require instead.
 */
package com.jalvelin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalvelin.app.R;

/**
 * View binding of fragment_levels.xml, in the form the view binding generator gives it.
 */
public final class FragmentLevelsBinding {
    public final View root;
    public final AdView adView;
    public final Button btnAll;
    public final MaterialButtonToggleGroup btnGroup;
    public final Button btnNotSuccess;
    public final RecyclerView levelsRecycler;
    public final ImageView settingsImg;

    /**
     * Private, so the fields are always resolved against a tree that inflate has just built.
     */
    private FragmentLevelsBinding(View root) {
        this.root = root;
        this.adView = Views.require(root, R.id.adView);
        this.btnAll = Views.require(root, R.id.btnAll);
        this.btnGroup = Views.require(root, R.id.btnGroup);
        this.btnNotSuccess = Views.require(root, R.id.btnNotSuccess);
        this.levelsRecycler = Views.require(root, R.id.levelsRecycler);
        this.settingsImg = Views.require(root, R.id.settingsImg);
    }

    /**
     * parent and attachToParent go straight to LayoutInflater.inflate, whose returned view becomes
     * root.
     */
    public static FragmentLevelsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentLevelsBinding(inflater.inflate(R.layout.fragment_levels, parent, attachToParent));
    }
}
