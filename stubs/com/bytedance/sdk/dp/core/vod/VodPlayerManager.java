package com.bytedance.sdk.dp.core.vod;

/** Stand-in for the DP content SDK's VodPlayerManager (outside code): the video engine, not rebuilt. */
public final class VodPlayerManager {
    public static void init() {
    }
}
