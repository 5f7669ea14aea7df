/*
 * Inflates the preview layout and looks each named view up once by id, keeping the references in
 * public fields for the fragment to use. The layout's root must be a FrameLayout, since the
 * constructor and getRoot keep it as one.
 */
package com.app.core.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.core.wallpaper.R;

/** View binding of wallpaper_fragment_detail (the wallpaper preview screen). */
public final class WallpaperFragmentDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView back;
    public final TextView btnAdUnlock;
    public final TextView btnArrLeft;
    public final TextView btnArrRight;
    public final RecyclerView imageRecycleView;
    public final TextView title;
    public final View wallpaperMlGroup;

    private WallpaperFragmentDetailBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so any of these fields can be
        // null.
        back = rootView.findViewById(R.id.back);
        btnAdUnlock = rootView.findViewById(R.id.btn_ad_unlock);
        btnArrLeft = rootView.findViewById(R.id.btn_arr_left);
        btnArrRight = rootView.findViewById(R.id.btn_arr_right);
        imageRecycleView = rootView.findViewById(R.id.image_recycle_view);
        title = rootView.findViewById(R.id.title);
        wallpaperMlGroup = rootView.findViewById(R.id.wallpaper_ml_group);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WallpaperFragmentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params, and the view is attached by hand, so the
        // returned root is the layout's own view rather than the parent. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.wallpaper_fragment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WallpaperFragmentDetailBinding((FrameLayout) root);
    }
}
