package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's IDPLuckListener (outside code): a type only. */
public interface IDPLuckListener {
}
