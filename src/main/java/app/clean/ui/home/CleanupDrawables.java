package app.clean.ui.home;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Button backgrounds of the cleanup home: filled for a result, white otherwise. */
public final class CleanupDrawables {
    /**
     * Drawable resource ids for button backgrounds, not colour values.
     */
    public static final int cleanup_btn_home = R.drawable.cleanup_btn_home;
    public static final int cleanup_btn_home_white = R.drawable.cleanup_btn_home_white;
}
