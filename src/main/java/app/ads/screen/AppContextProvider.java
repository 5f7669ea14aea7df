package app.ads.screen;

import android.content.Context;

import app.lifecycle.ConfigManager;

public final class AppContextProvider {
    /**
     * Delegates to ConfigManager, so the context depends on it having been initialised first.
     */
    public static final Context getAppContext() {
        return ConfigManager.Companion.getAppContext();
    }
}
