package app.ui;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Drawables of the cash progress bar that its binding sets by progress and mode. */
public final class AnimationItem {
    /**
     * Aliases of the R.drawable ids. Each value is whatever R assigns.
     */
    public static final int libcommon_icon_withdraw_cash_fill = R.drawable.libcommon_icon_withdraw_cash_fill;
    public static final int libcommon_icon_withdraw_cash_not_fill = R.drawable.libcommon_icon_withdraw_cash_not_fill;
    public static final int libcommon_icon_pop_cash_green = R.drawable.libcommon_icon_pop_cash_green;
    public static final int libcommon_icon_pop_cash_gray = R.drawable.libcommon_icon_pop_cash_gray;
}
