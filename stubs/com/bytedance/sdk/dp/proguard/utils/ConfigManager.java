package com.bytedance.sdk.dp.proguard.utils;

/** Stand-in for the DP content SDK's ConfigManager (outside code): an engine start step, not rebuilt. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
