package com.bytedance.sdk.dp.proguard.util;

/** Stand-in for the DP content SDK's key-value store (outside code); SharedPrefs is one. */
public interface KeyValueStore {
    long getLong(String key, long def);

    String getString(String key);

    void putString(String key, String value);

    void putLong(String key, long value);
}
