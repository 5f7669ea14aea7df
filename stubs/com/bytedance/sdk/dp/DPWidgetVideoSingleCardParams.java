package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's DPWidgetVideoSingleCardParams (outside code): default widget parameters. */
public class DPWidgetVideoSingleCardParams {
    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }
}
