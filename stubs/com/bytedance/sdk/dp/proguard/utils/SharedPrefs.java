package com.bytedance.sdk.dp.proguard.utils;

import android.content.SharedPreferences;

import com.bytedance.sdk.dp.proguard.core.ContextHolder;
import com.bytedance.sdk.dp.proguard.util.KeyValueStore;

/** Stand-in for the DP content SDK's preferences wrapper (outside code): one SharedPreferences file. */
public final class SharedPrefs implements KeyValueStore {
    private final SharedPreferences prefs;

    private SharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefs get(String name, int mode) {
        return new SharedPrefs(ContextHolder.getContext().getSharedPreferences(name, mode));
    }

    @Override
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    @Override
    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
