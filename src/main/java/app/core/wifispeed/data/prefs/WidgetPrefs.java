package app.core.wifispeed.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.lifecycle.ConfigManager;

/** The speed widget's stored state: when its prompt was last shown. */
public final class WidgetPrefs {
    private static final WidgetPrefs instance = new WidgetPrefs();

    public static WidgetPrefs getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        // Looked up on each call, so the static instance needs no context when it is created.
        return ConfigManager.context().getSharedPreferences("widget_prefs", Context.MODE_PRIVATE);
    }

    /** 0 when the prompt was never shown. */
    public long getLastPromptTime() {
        return prefs().getLong("last_prompt_time", 0L);
    }

    public void setLastPromptTime(long time) {
        // apply writes in the background; a read right after already sees the new value.
        prefs().edit().putLong("last_prompt_time", time).apply();
    }
}
