package com.bytedance.sdk.dp.proguard.utils;

/** Stand-in for the DP content SDK's SdkModuleLoader (outside code): an engine start step, not rebuilt. */
public final class SdkModuleLoader {
    public static void init() {
    }
}
