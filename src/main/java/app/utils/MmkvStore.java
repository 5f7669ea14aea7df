/*
 * Keeps settings in one MMKV store, opened by ID on every call, with typed get and put
 * pass-throughs. initStore initializes MMKV and runs a one-time migration into that store. The
 * migration is guarded by the initialized flag within a process and by the persisted MMKV_SAVED
 * key across launches.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * Static wrapper over the MMKV instance with ID "brilavan"; initStore must run before any getter or
 * setter.
 */
public final class MmkvStore {

    public static boolean initialized = false;

    public static void initStore(Context context) {
        if (!initialized) {
            MMKV.initialize(context);
            migrateLegacyPrefs(context);
        }
        initialized = true;
    }

    public static void migrateLegacyPrefs(Context context) {
        // Runs only when BM_V_LSN is 0 or absent and MMKV_SAVED is unset. If the default MMKV
        // instance holds a nonzero BM_V_LSN, only that key is copied; otherwise every entry of the
        // mainxxx preferences is imported. Either way MMKV_SAVED is then set.
        if (getInt("BM_V_LSN", 0) == 0 && !getBoolean("MMKV_SAVED", false)) {
            if (MMKV.defaultMMKV().getInt("BM_V_LSN", 0) != 0) {
                putInt("BM_V_LSN", MMKV.defaultMMKV().getInt("BM_V_LSN", 0));
            } else {
                SharedPreferences sharedPref = context.getSharedPreferences("mainxxx", Context.MODE_PRIVATE);
                getStore().importFromSharedPreferences(sharedPref);
            }
            // 标记已迁移
            putBoolean("MMKV_SAVED", true);
        }
    }

    public static MMKV getStore() {
        return MMKV.mmkvWithID("brilavan", 2);
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return getStore().getBoolean(key, fallback);
    }

    public static void putBoolean(String key, boolean value) {
        getStore().putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        getStore().putInt(key, value);
    }

    public static String getString(String key, String defaultVal) {
        return getStore().getString(key, defaultVal);
    }

    public static int getInt(String key, int defaultVal) {
        return getStore().getInt(key, defaultVal);
    }

    public static void putString(String key, String value) {
        getStore().putString(key, value);
    }

    public static long getLong(String key, long defaultVal) {
        return getStore().getLong(key, defaultVal);
    }

    public static void putLong(String key, long value) {
        getStore().putLong(key, value);
    }
}
