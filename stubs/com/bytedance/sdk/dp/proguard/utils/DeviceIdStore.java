package com.bytedance.sdk.dp.proguard.utils;

import com.bytedance.sdk.dp.proguard.core.SharedPrefsStore;

/** Stand-in for the DP content SDK's device id store (outside code): keeps the AppLog device id. */
public final class DeviceIdStore {
    public static void save(String did) {
        SharedPrefsStore.getDefaultPrefs().putString("did", did);
    }
}
