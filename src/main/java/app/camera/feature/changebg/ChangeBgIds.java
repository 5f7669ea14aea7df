package app.camera.feature.changebg;

import app.changebg.R;

/** The view ids the change-background bindings map, as aapt numbers them in R. */
public final class ChangeBgIds {
    /**
     * Each constant must match an id inside the inflated layout, or findViewById leaves the
     * binding field null. They copy R.id values so bindings in other packages need not import
     * app.changebg.R.
     */
    public static final int btn_arr_left = R.id.btn_arr_left;
    public static final int btn_arr_right = R.id.btn_arr_right;
    public static final int btn_back = R.id.btn_back;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_go_on_edit = R.id.btn_go_on_edit;
    public static final int btn_input_picture = R.id.btn_input_picture;
    public static final int btn_now_use = R.id.btn_now_use;
    public static final int btn_save_picture = R.id.btn_save_picture;
    public static final int btn_share_picture = R.id.btn_share_picture;
    public static final int btn_share_pyq = R.id.btn_share_pyq;
    public static final int btn_share_weixin = R.id.btn_share_weixin;
    public static final int change_bg_edit_ad = R.id.change_bg_edit_ad;
    public static final int change_bg_photo_ad = R.id.change_bg_photo_ad;
    public static final int cl_btn = R.id.cl_btn;
    public static final int down_image = R.id.down_image;
    public static final int image_bg = R.id.image_bg;
    public static final int image_sticker = R.id.image_sticker;
    public static final int image_view_pager = R.id.image_view_pager;
    public static final int layout_share = R.id.layout_share;
    public static final int ll_folder = R.id.ll_folder;
    public static final int ll_stick = R.id.ll_stick;
    public static final int photo_list = R.id.photo_list;
    public static final int recycle_view = R.id.recycle_view;
    public static final int rl_top_bar = R.id.rl_top_bar;
    public static final int share_cancel = R.id.share_cancel;
    public static final int share_text = R.id.share_text;
    public static final int tab_layout = R.id.tab_layout;
    public static final int thumbnail_recycle_view = R.id.thumbnail_recycle_view;
    public static final int title = R.id.title;
    public static final int tv_model_show_tips = R.id.tv_model_show_tips;
    public static final int tv_share_tip = R.id.tv_share_tip;
    public static final int tv_test = R.id.tv_test;
    public static final int view_pager = R.id.view_pager;
    /**
     * The refresh button that ChangeBgTabContentBinding looks up.
     */
    public static final int btn_refresh_network = R.id.btn_refresh_network;
}
