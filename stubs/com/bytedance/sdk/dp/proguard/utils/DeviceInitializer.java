package com.bytedance.sdk.dp.proguard.utils;

/** Stand-in for the DP content SDK's DeviceInitializer (outside code): an engine start step, not rebuilt. */
public final class DeviceInitializer {
    public static void init() {
    }
}
