package app.ads.sdk.base;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Drawable ids of the self-served ad views. */
public class DrawableResources {
    /**
     * Close and volume icons of the self-served video views, copied from R at class load.
     */
    public static int vigame_video_close = R.drawable.vigame_video_close;
    public static int vigame_volume_on = R.drawable.vigame_volume_on;
    public static int vigame_volume_off = R.drawable.vigame_volume_off;
}
