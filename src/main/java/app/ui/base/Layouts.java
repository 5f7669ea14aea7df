package app.ui.base;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layout ids of the app.ui.base bindings. */
public final class Layouts {
    /**
     * Each constant equals its R.layout id. DataBinderMapperImpl compares against these.
     */
    public static final int open_fragment_welcome = R.layout.open_fragment_welcome;
    public static final int open_fragment_splash_config = R.layout.open_fragment_splash_config;
    public static final int open_dialog_privacy = R.layout.open_dialog_privacy;
    public static final int open_fragment_clean = R.layout.open_fragment_clean;
    public static final int open_fragment_scenes_current = R.layout.open_fragment_scenes_current;
    public static final int open_item_about_opt2 = R.layout.open_item_about_opt2;
    public static final int open_fragment_container = R.layout.open_fragment_container;
    public static final int open_fragment_summary = R.layout.open_fragment_summary;

    private Layouts() {
    }
}
