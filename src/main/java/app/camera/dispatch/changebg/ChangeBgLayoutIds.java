package app.camera.dispatch.changebg;

import app.changebg.R;

/** The layouts the change-background bindings inflate and include. */
public final class ChangeBgLayoutIds {
    /**
     * Each constant copies the module's R.layout value, so code in this package names the layouts
     * without importing app.changebg.R.
     */
    public static final int change_bg_activity_edit = R.layout.change_bg_activity_edit;
    public static final int change_bg_activity_main = R.layout.change_bg_activity_main;
    public static final int change_bg_dialog_share = R.layout.change_bg_dialog_share;
    public static final int change_bg_fragment_gallery = R.layout.change_bg_fragment_gallery;
    public static final int change_bg_fragment_model_show = R.layout.change_bg_fragment_model_show;
    public static final int change_bg_fragment_tab = R.layout.change_bg_fragment_tab;
    public static final int change_bg_layout_edit_image_part1 = R.layout.change_bg_layout_edit_image_part1;
    public static final int change_bg_layout_edit_image_part2 = R.layout.change_bg_layout_edit_image_part2;
    public static final int change_bg_layout_edit_image_part3 = R.layout.change_bg_layout_edit_image_part3;
    public static final int change_bg_thumbnail_fragment = R.layout.change_bg_thumbnail_fragment;
    /**
     * The network error panel that ChangeBgTabContentBinding binds.
     */
    public static final int change_bg_layout_network_error = R.layout.change_bg_layout_network_error;
}
