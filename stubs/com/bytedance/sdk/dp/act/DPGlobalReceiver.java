package com.bytedance.sdk.dp.act;

/** Stand-in for the DP content SDK's DPGlobalReceiver (outside code): the SDK's system broadcasts; none are needed here. */
public final class DPGlobalReceiver {
    public static void register() {
    }
}
