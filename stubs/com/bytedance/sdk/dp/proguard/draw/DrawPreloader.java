package com.bytedance.sdk.dp.proguard.draw;

/** Stand-in for the DP content SDK's draw feed preloader (outside code): the feed server is not had, so nothing is preloaded. */
public final class DrawPreloader {
    private static final DrawPreloader INSTANCE = new DrawPreloader();

    public static DrawPreloader getInstance() {
        return INSTANCE;
    }

    public void preload() {
    }
}
