package com.bytedance.sdk.dp.proguard.net;

/** Stand-in for the DP content SDK's request callback (outside code), as the settings request uses it. */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onError(int code, String message, T data);
}
