package com.bytedance.sdk.dp.proguard.utils;

/** Stand-in for the DP content SDK's PostInitHelper (outside code): an engine start step, not rebuilt. */
public final class PostInitHelper {
    public static void init() {
    }
}
