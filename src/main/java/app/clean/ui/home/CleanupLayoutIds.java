package app.clean.ui.home;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layouts of the cleanup home that its fragments, adapters and bindings look up. */
public final class CleanupLayoutIds {
    /**
     * Copies of R.layout values, so home code names its layouts here; each must exist in that R.
     */
    public static final int cleanup_fragment_home = R.layout.cleanup_fragment_home;
    public static final int cleanup_fragment_home_header = R.layout.cleanup_fragment_home_header;
    public static final int cleanup_item_menu_home = R.layout.cleanup_item_menu_home;
    public static final int cleanup_item_menu_recommend = R.layout.cleanup_item_menu_recommend;
    public static final int cleanup_item_menu_title = R.layout.cleanup_item_menu_title;
}
