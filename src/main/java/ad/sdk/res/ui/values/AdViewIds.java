package ad.sdk.res.ui.values;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the native ad views. */
public final class AdViewIds {
    /** The ids of the message templates, as NativeAdRenderer names them. */
    public static final class id {
        /**
         * Nested class named id, so callers write AdViewIds.id.dn_id_msg_Bottom in the same shape
         * as an R reference.
         */
        public static final int dn_id_msg_Bottom = R.id.dn_id_msg_Bottom;
        public static final int dn_id_msg_FullScreen = R.id.dn_id_msg_FullScreen;
        public static final int dn_id_msg_MainPicture = R.id.dn_id_msg_MainPicture;
        public static final int dn_id_msg_RightBottom = R.id.dn_id_msg_RightBottom;
    }

    /**
     * Each name must match an android:id in the layout XML character for character, or this class
     * fails to compile.
     */
    public static final int close_view = R.id.close_view;
    public static final int dialog_btn = R.id.dialog_btn;
    public static final int dialog_layout = R.id.dialog_layout;
    public static final int dialog_text = R.id.dialog_text;
    public static final int fl_mediaViewContainer = R.id.fl_mediaViewContainer;
    public static final int gif_border = R.id.gif_border;
    public static final int img_big = R.id.img_big;
    public static final int img_close = R.id.img_close;
    public static final int img_icon = R.id.img_icon;
    public static final int img_logo = R.id.img_logo;
    public static final int ll_tittle = R.id.ll_tittle;
    /**
     * media_container, media_layout, fl_mediaViewContainer and plaque_video_container are distinct
     * ids; a lookup finds a view only in a layout that declares that exact id.
     */
    public static final int media_container = R.id.media_container;
    public static final int media_layout = R.id.media_layout;
    public static final int mix_big_layout = R.id.mix_big_layout;
    public static final int mix_img_big = R.id.mix_img_big;
    public static final int mix_img_close = R.id.mix_img_close;
    public static final int mix_img_logo = R.id.mix_img_logo;
    public static final int mix_min_video = R.id.mix_min_video;
    public static final int mix_native_root = R.id.mix_native_root;
    public static final int mix_tv_btn = R.id.mix_tv_btn;
    public static final int mix_tv_desc = R.id.mix_tv_desc;
    public static final int mix_tv_tittle = R.id.mix_tv_tittle;
    public static final int p_titleveiw = R.id.p_titleveiw;
    public static final int plaque_video_container = R.id.plaque_video_container;
    public static final int re_layout = R.id.re_layout;
    public static final int rl_adContent = R.id.rl_adContent;
    public static final int rl_middle = R.id.rl_middle;
    public static final int rl_plaque_container = R.id.rl_plaque_container;
    public static final int title_text = R.id.title_text;
    public static final int tv_action = R.id.tv_action;
    public static final int tv_btn = R.id.tv_btn;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_tittle = R.id.tv_tittle;
}
