package com.bytedance.sdk.dp.proguard.core;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the DP content SDK's log uploader (outside code): keeps the logs it is given in memory. */
public final class LogUploader {
    private static final LogUploader INSTANCE = new LogUploader();

    public final List<String> uploaded = new ArrayList<>();

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    public synchronized void upload(String tag, String event, JSONObject json) {
        uploaded.add(tag + "/" + event + " " + json);
    }
}
