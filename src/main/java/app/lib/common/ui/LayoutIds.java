package app.lib.common.ui;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layouts of the reward dialogs' layouts that this module's bindings look up. */
public final class LayoutIds {
    /**
     * Equal to the layout resource of the same name.
     */
    public static final int libcommon_fragment_lottery_red_packet = R.layout.libcommon_fragment_lottery_red_packet;
}
