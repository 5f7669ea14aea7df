package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's DPWidgetDrawParams (outside code): default widget parameters. */
public class DPWidgetDrawParams {
    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }
}
