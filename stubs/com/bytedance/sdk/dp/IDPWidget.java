package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's IDPWidget (outside code): a content widget. */
public interface IDPWidget {
    /** The widget's page. */
    androidx.fragment.app.Fragment getFragment();
}
