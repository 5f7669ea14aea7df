package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's DPWidgetNewsParams (outside code): default widget parameters. */
public class DPWidgetNewsParams {
    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }
}
