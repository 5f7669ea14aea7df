package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's DPWidgetVideoCardParams (outside code): default widget parameters. */
public class DPWidgetVideoCardParams {
    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }
}
