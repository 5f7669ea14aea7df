package app.core.main.ui;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the main screen's pager and tab item bindings. */
public final class ViewIds {
    /**
     * Aliases of the app's R ids; an id renamed in the layouts must be renamed here too.
     */
    public static final int item_tab_iv = R.id.item_tab_iv;
    public static final int item_tab_tv = R.id.item_tab_tv;
    public static final int item_tab_badge_tv = R.id.item_tab_badge_tv;
    public static final int item_tab_badge_view = R.id.item_tab_badge_view;
    public static final int pager = R.id.pager;
    public static final int bottom_tab = R.id.bottom_tab;

    private ViewIds() {
    }
}
