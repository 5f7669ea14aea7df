package com.qq.gdt.action;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Tencent GDT user-action SDK (outside code): keeps the app id it was set up
 * with and, in memory, each action logged after that, with its parameters as JSON text ("" for
 * none); nothing is sent.
 */
public class GDTAction {
    public static String appId;
    public static final List<String> actions = Collections.synchronizedList(new ArrayList<>());

    public static void init(Context context, String id, String key) {
        appId = id;
    }

    public static void logAction(String action) {
        logAction(action, null);
    }

    public static void logAction(String action, JSONObject params) {
        if (appId != null) {
            actions.add(params == null ? action : action + params);
        }
    }
}
