package app.ads.core.sdk;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Style ids of the self-served ad views. */
public class StyleRes {
    /**
     * Dialog theme of the self-served ads, copied from R at class load.
     */
    public static int APINativeDialog = R.style.APINativeDialog;
}
