package com.mc.cpyr.module_magic_camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mc.cpyr.module_magic_camera.R;

/** View binding of magic_layout_home_header (the magic camera home's toolbar, effect grid and banner). */
public final class MagicLayoutHomeHeaderBinding implements ViewBinding {
    private final View root;
    public final Toolbar magicCameraToolbar;
    public final TextView magicCameraTitle;
    public final TextView magicCameraHongBao;
    public final TextView magicCameraMore;
    public final TextView magicCameraSetting;
    public final RecyclerView magicCameraList;
    public final TextView magicBannerAnim;

    /**
     * Each lookup searches only under this root, so ids resolve within the header.
     */
    private MagicLayoutHomeHeaderBinding(View root) {
        this.root = root;
        magicCameraToolbar = root.findViewById(R.id.magic_camera_toolbar);
        magicCameraTitle = root.findViewById(R.id.magic_camera_title);
        magicCameraHongBao = root.findViewById(R.id.magic_camera_hong_bao);
        magicCameraMore = root.findViewById(R.id.magic_camera_more);
        magicCameraSetting = root.findViewById(R.id.magic_camera_setting);
        magicCameraList = root.findViewById(R.id.magic_camera_list);
        magicBannerAnim = root.findViewById(R.id.magic_banner_anim);
    }

    /**
     * This binds a view that is already inflated. A null root throws at the first findViewById.
     */
    public static MagicLayoutHomeHeaderBinding bind(View root) {
        return new MagicLayoutHomeHeaderBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
