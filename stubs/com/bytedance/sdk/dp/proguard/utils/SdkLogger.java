package com.bytedance.sdk.dp.proguard.utils;

import android.util.Log;

/** Stand-in for the DP content SDK's logger (outside code): logs while debug is on. */
public final class SdkLogger {
    public static boolean debug;

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
