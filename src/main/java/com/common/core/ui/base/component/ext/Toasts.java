package com.common.core.ui.base.component.ext;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** Short toasts from a fragment; nothing is shown once it has left its activity. */
public final class Toasts {
    public static void show(Fragment fragment, int textId) {
        // getContext is null once the fragment is detached. The application context keeps the
        // toast from holding the activity.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext().getApplicationContext(), textId, Toast.LENGTH_SHORT).show();
        }
    }
}
