package com.mc.cpyr.common.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows an award dialog for a fragment and hands the dialog's result code to onResult once, when
 * the dialog closes (AwardDialog.RESULT_CLAIMED or RESULT_CLOSED).
 */
public final class AwardDialogLauncher {
    public final Fragment fragment;

    public AwardDialogLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void launch(DialogFragment dialog, FragmentManager manager, String tag,
            Function1<Integer, Unit> onResult) {
        // Tied to fragment's lifecycle: a result is held until that fragment is at least started.
        manager.setFragmentResultListener(tag, fragment, (key, result) -> {
            // Cleared first, so a later dialog with the same tag does not reach this onResult.
            manager.clearFragmentResultListener(tag);
            onResult.invoke(result.getInt(AwardDialog.KEY_RESULT));
        });
        dialog.show(manager, tag);
    }
}
