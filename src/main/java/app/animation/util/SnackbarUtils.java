/*
 * Shows a Snackbar with the given text, anchored to a supplied view or, failing that, to the
 * content view of the activity SdkManager reports as current. When neither exists, nothing is
 * shown.
 */
package app.animation.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import app.runtime.SdkManager;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnackbarUtils {
    public static final SnackbarUtils INSTANCE = new SnackbarUtils();

    /**
     * Bit 2 of i resets view to null and bit 4 resets z to false; for example i = 6 ignores both
     * passed values and shows a short Snackbar on the current activity.
     */
    public static void showSnackbar$default(SnackbarUtils snackbarUtils, String str, View view, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            view = null;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        snackbarUtils.showSnackbar(str, view, z);
    }

    public final void showSnackbar(@NotNull String message, @Nullable View anchor, boolean showLong) {
        Intrinsics.checkNotNullParameter(message, "message");

        // May be null when no activity is tracked, which leaves anchor null below.
        Activity topActivity = SdkManager.INSTANCE.getActivityTracker().getCurrentActivity();

        if (anchor == null) {
            Window window = topActivity != null ? topActivity.getWindow() : null;
            View view = window != null ? window.getDecorView() : null;
            if (view != null) {
                View content = view.findViewById(android.R.id.content);
                view = content;
            } else {
                view = null;
            }
            anchor = view;
        }

        if (anchor != null) {
            // 0 is Snackbar.LENGTH_LONG and -1 is Snackbar.LENGTH_SHORT.
            Snackbar.make(anchor, message, showLong ? 0 : -1).show();
        }
    }
}
