package ad.sdk.res.ui.values;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Colours of the native ad views. */
public final class AdColorRes {
    /**
     * Alias of the app's R entry, so ad code needs no direct import of the app's R.
     */
    public static final int plaque_background = R.color.plaque_background;
}
