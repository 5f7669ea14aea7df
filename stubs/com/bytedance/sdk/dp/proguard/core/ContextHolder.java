package com.bytedance.sdk.dp.proguard.core;

import android.content.Context;

/** Stand-in for the DP content SDK's context holder (outside code): the application context init hands it. */
public final class ContextHolder {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
