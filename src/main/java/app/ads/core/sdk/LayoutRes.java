package app.ads.core.sdk;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layout ids of the self-served native interstitial. */
public class LayoutRes {
    public static int vigame_native_plaque_layout = R.layout.vigame_native_plaque_layout;
}
