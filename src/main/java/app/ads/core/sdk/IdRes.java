package app.ads.core.sdk;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids in the self-served ad layouts (vigame_native_*). */
public class IdRes {
    /**
     * Copied from R when the class loads. The fields are not final, so an assignment to one is
     * seen by every reader.
     */
    public static int rl_plaque_container = R.id.rl_plaque_container;
    public static int plaque_linear_head = R.id.plaque_linear_head;
    public static int img_icon = R.id.img_icon;
    public static int tv_tittle = R.id.tv_tittle;
    public static int tv_desc = R.id.tv_desc;
    public static int media_container = R.id.media_container;
    public static int img_big = R.id.img_big;
    public static int img_logo = R.id.img_logo;
    public static int img_close = R.id.img_close;
    public static int img_log = R.id.img_log;
    public static int tv_btn = R.id.tv_btn;
    public static int voice_selector = R.id.voice_selector;
    public static int countDownView = R.id.countDownView;
    public static int native_ad_container = R.id.native_ad_container;
}
