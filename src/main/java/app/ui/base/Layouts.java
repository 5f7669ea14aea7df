package app.ui.base;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layout ids of the app.ui.base bindings. */
public final class Layouts {
    public static final int open_fragment_welcome = R.layout.open_fragment_welcome;
    public static final int open_fragment_splash_config = R.layout.open_fragment_splash_config;
    public static final int open_dialog_privacy = R.layout.open_dialog_privacy;

    private Layouts() {
    }
}
