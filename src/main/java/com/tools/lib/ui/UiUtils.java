package com.tools.lib.ui;

import app.home.FeatureFlags;

/** UI switches; the enabled flag is the app's FeatureFlags.defaultEnabled. */
public final class UiUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The app-wide default decides; there is no per-screen override here.
         */
        public final boolean isEnabledFlag() {
            return FeatureFlags.defaultEnabled;
        }
    }
}
