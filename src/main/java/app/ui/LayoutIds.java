package app.ui;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layouts of the reward dialogs' layouts that this module's bindings look up. */
public final class LayoutIds {
    /**
     * Alias of the R.layout id that the success dialog's binding uses.
     */
    public static final int libcommon_fragment_dial_suc_dialog = R.layout.libcommon_fragment_dial_suc_dialog;
}
