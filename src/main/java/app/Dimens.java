package app;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Dimension resources the app-wide code reads. */
public final class Dimens {
    /**
     * This is a resource id for start_view_padding, not a pixel value.
     */
    public static final int viewPadding = R.dimen.start_view_padding;
}
