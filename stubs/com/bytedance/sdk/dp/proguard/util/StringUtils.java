package com.bytedance.sdk.dp.proguard.util;

import android.text.TextUtils;

/** Stand-in for the DP content SDK's string helpers (outside code). */
public final class StringUtils {
    public static String getOrDefault(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }
}
