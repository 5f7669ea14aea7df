package ad.sdk.res.ui.values;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Styles of the native ad views. */
public final class AdStyleRes {
    /**
     * Alias of the app's R.style entry for the native express dialog.
     */
    public static final int NativeExpressDialog = R.style.NativeExpressDialog;
}
