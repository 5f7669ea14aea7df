package app.clean.ui.home;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Colours of the cleanup home. */
public final class CleanupColors {
    /**
     * Resource ids, not colours; resolve them with ThemeColorProvider.getColor.
     */
    public static final int primaryColor = R.color.cleanup_primary;
    public static final int white = R.color.cleanup_white;
}
