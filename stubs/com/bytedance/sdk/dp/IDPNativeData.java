package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's IDPNativeData (outside code): native news data. */
public interface IDPNativeData {
    interface DPNativeDataListener {
    }
}
