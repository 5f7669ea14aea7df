package com.bytedance.sdk.dp.proguard.util;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the DP content SDK's JSON helpers (outside code). */
public final class JsonUtils {
    /** The object the text holds, or null when it is not a JSON object. */
    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
