package app.ui.common.base;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layouts of the reward dialogs' layouts that this module's bindings look up. */
public final class LayoutIds {
    /**
     * Each constant aliases the R.layout entry of the same name, so removing or renaming that
     * layout breaks this class at compile time.
     */
    public static final int libcommon_dialog_award = R.layout.libcommon_dialog_award;
    public static final int libcommon_dialog_withdraw_cash = R.layout.libcommon_dialog_withdraw_cash;
    public static final int libcommon_fragment_phrase_wrong_tips_dialog = R.layout.libcommon_fragment_phrase_wrong_tips_dialog;
}
