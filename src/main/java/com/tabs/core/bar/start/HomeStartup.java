/*
 * Held as one shared INSTANCE; init ignores the activity it receives.
 */
package com.tabs.core.bar.start;

import android.app.Activity;

/**
 * Hook the home screen calls once as it starts. It does no work of its own:
 * the home screen's start work is done by MainActivity itself.
 */
public final class HomeStartup {
    public static final HomeStartup INSTANCE = new HomeStartup();

    public final void init(Activity activity) {
    }
}
