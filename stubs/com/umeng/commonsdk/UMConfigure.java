package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's UMConfigure (outside code): remembers that it was set up
 * and how; nothing is sent.
 */
public class UMConfigure {
    public static boolean inited;
    public static int deviceType;
    public static boolean logEnabled;

    public static void init(Context context, int type, String pushSecret) {
        inited = true;
        deviceType = type;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
