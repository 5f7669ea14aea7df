package app.ui.base;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the app.ui.base bindings. */
public final class ViewIds {
    public static final int text3 = R.id.text3;
    public static final int content_bottom = R.id.content_bottom;
    public static final int permissions = R.id.permissions;
    public static final int agree = R.id.agree;
    public static final int disagree = R.id.disagree;

    private ViewIds() {
    }
}
