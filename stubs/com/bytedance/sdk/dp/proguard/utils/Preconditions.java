package com.bytedance.sdk.dp.proguard.utils;

/** Stand-in for the DP content SDK's argument checks (outside code). */
public final class Preconditions {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
