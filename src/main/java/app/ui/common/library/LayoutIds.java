package app.ui.common.library;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layouts of the reward dialogs' layouts that this module's bindings look up. */
public final class LayoutIds {
    /**
     * Same aliasing of R.layout; both layouts must exist in the app's resources.
     */
    public static final int libcommon_dialog_red_packet = R.layout.libcommon_dialog_red_packet;
    public static final int libcommon_fragment_gift_big_dialog = R.layout.libcommon_fragment_gift_big_dialog;
}
