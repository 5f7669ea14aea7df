package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's DPWidgetGridParams (outside code): default widget parameters. */
public class DPWidgetGridParams {
    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }
}
