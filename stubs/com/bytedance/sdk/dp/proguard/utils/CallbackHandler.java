package com.bytedance.sdk.dp.proguard.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Stand-in for the DP content SDK's callback handler (outside code): hands each message to its callback. */
public class CallbackHandler extends Handler {
    public interface HandlerCallback {
        void handleMessage(Message msg);
    }

    private final HandlerCallback callback;

    public CallbackHandler(Looper looper, HandlerCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
