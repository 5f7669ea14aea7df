package com.bytedance.sdk.dp.proguard.util;

import com.bytedance.sdk.dp.proguard.utils.SdkLogger;

/** Stand-in for the DP content SDK's settings logger (outside code): the SDK's one debug log. */
public final class Logger {
    public static void d(String tag, String msg) {
        SdkLogger.log(tag, msg);
    }
}
