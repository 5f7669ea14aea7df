package com.bytedance.sdk.dp.proguard.storage;

import com.bytedance.sdk.dp.proguard.core.SharedPrefsStore;
import com.bytedance.sdk.dp.proguard.util.KeyValueStore;

/** Stand-in for the DP content SDK's storage lookup (outside code): settings live in the setting prefs. */
public final class StorageManager {
    public static KeyValueStore getSettingStore() {
        return SharedPrefsStore.getSettingPrefs();
    }
}
