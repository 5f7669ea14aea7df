package app.clean.ui.home;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the cleanup home layouts that their bindings hold. */
public final class CleanupViewIds {
    /**
     * Each constant copies its id from the generated R class, so code can name these views through
     * this class; a view renamed or removed in the layouts stops this file from compiling.
     */
    public static final int content_smart_btn = R.id.content_smart_btn;
    public static final int scanning_layout = R.id.scanning_layout;
    public static final int content_iv = R.id.content_iv;
    public static final int scanning_size_tv = R.id.scanning_size_tv;
    public static final int scanning_desc_tv = R.id.scanning_desc_tv;
    public static final int scanning_unit_tv = R.id.scanning_unit_tv;
    public static final int scanning_thing_tv = R.id.scanning_thing_tv;
    public static final int scan_layout = R.id.scan_layout;
    public static final int scan_iv = R.id.scan_iv;
    public static final int scan_desc_tv = R.id.scan_desc_tv;
    public static final int title_setting_iv = R.id.title_setting_iv;
    public static final int title_remind_iv = R.id.title_remind_iv;
    public static final int scroll_view = R.id.scroll_view;
    public static final int content_layout = R.id.content_layout;
    public static final int home_recycler = R.id.home_recycler;
    public static final int biz_recycler = R.id.biz_recycler;
    public static final int jump_recycler = R.id.jump_recycler;
}
