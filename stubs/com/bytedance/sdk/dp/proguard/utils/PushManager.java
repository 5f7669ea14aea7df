package com.bytedance.sdk.dp.proguard.utils;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

/** Stand-in for the DP content SDK's news push (outside code): the push server is not had; it keeps the last request. */
public final class PushManager {
    public static DPWidgetNewsParams lastParams;

    public static void pushNews(DPWidgetNewsParams params) {
        lastParams = params;
    }
}
