package com.bytedance.sdk.dp.proguard.api;

/** Stand-in for the DP content SDK's request callback (outside code), as the token request uses it. */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onFailure(int code, String message, T data);
}
