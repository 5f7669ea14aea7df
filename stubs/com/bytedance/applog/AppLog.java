package com.bytedance.applog;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the ByteDance applog SDK's AppLog (outside code): keeps the config it was started
 * with and gives the install a device id of its own; nothing is sent.
 */
public class AppLog {
    public static InitConfig config;
    public static boolean logEnabled;
    private static String did = "";

    public static void setEnableLog(boolean enabled) {
        logEnabled = enabled;
    }

    public static synchronized void init(Context context, InitConfig initConfig) {
        config = initConfig;
        if (did.isEmpty()) {
            did = UUID.randomUUID().toString();
        }
    }

    /** The device id, "" until init. */
    public static synchronized String getDid() {
        return did;
    }
}
