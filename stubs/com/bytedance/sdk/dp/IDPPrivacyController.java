package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's IDPPrivacyController (outside code): the host's privacy switches, all defaults. */
public abstract class IDPPrivacyController {
}
