package com.bytedance.sdk.dp.core.view.digg;

/** Stand-in for the DP content SDK's DiggManager (outside code): the like button's engine, not rebuilt. */
public final class DiggManager {
    public static void init() {
    }
}
