package app.ui.lib.common;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layouts of the reward dialogs' layouts that this module's bindings look up. */
public final class LayoutIds {
    /**
     * Same aliasing of R.layout entries; renaming either layout file breaks this class.
     */
    public static final int libcommon_dialog_money_task = R.layout.libcommon_dialog_money_task;
    public static final int libcommon_fragment_lottery_red_packet_suc = R.layout.libcommon_fragment_lottery_red_packet_suc;
}
