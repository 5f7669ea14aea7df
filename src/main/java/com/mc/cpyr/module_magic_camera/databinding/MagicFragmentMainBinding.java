/*
 * Wraps the inflated magic_fragment_main layout and looks up each child view once by id, so
 * callers read typed fields instead of calling findViewById. The included header gets its own
 * MagicLayoutHomeHeaderBinding. Because the constructor is private, inflate is the only way to
 * build one.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.module_magic_camera.R;

/** View binding of magic_fragment_main (the magic camera home). */
public final class MagicFragmentMainBinding implements ViewBinding {
    private final View root;
    public final AppBarLayout appBarLayout;
    public final LinearLayout llInclude;
    public final MagicLayoutHomeHeaderBinding magicCameraInc;
    public final TabLayout magicCameraHomeTab;
    public final ViewPager2 magicCameraHomeViewPager;
    public final ProgressBar magicCameraHomeLoading;
    public final TextView magicCameraHomeLoadTip;
    public final TextView magicCameraHomeGoTop;

    /**
     * No null checks are made, so a field is null when the layout lacks that id, and the header
     * lookup passes whatever findViewById returns to bind.
     */
    private MagicFragmentMainBinding(View root) {
        this.root = root;
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        llInclude = root.findViewById(R.id.ll_include);
        magicCameraInc = MagicLayoutHomeHeaderBinding.bind(root.findViewById(R.id.magic_camera_inc));
        magicCameraHomeTab = root.findViewById(R.id.magic_camera_home_tab);
        magicCameraHomeViewPager = root.findViewById(R.id.magic_camera_home_view_pager);
        magicCameraHomeLoading = root.findViewById(R.id.magic_camera_home_loading);
        magicCameraHomeLoadTip = root.findViewById(R.id.magic_camera_home_load_tip);
        magicCameraHomeGoTop = root.findViewById(R.id.magic_camera_home_go_top);
    }

    public static MagicFragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching the view. Attaching
        // then happens explicitly through addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.magic_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MagicFragmentMainBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
