package app.ui.base;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the app.ui.base bindings. */
public final class ViewIds {
    /**
     * Aliases of R.id values used by the app.ui.base bindings.
     */
    public static final int text3 = R.id.text3;
    public static final int content_bottom = R.id.content_bottom;
    public static final int permissions = R.id.permissions;
    public static final int agree = R.id.agree;
    public static final int disagree = R.id.disagree;
    public static final int content = R.id.content;
    public static final int header_pic = R.id.header_pic;
    public static final int close = R.id.close;
    public static final int title = R.id.title;
    public static final int sub_title = R.id.sub_title;
    public static final int info1 = R.id.info1;
    public static final int info2 = R.id.info2;
    public static final int info3 = R.id.info3;
    public static final int info_divider_1 = R.id.info_divider_1;
    public static final int info_divider_2 = R.id.info_divider_2;
    public static final int next = R.id.next;

    private ViewIds() {
    }
}
