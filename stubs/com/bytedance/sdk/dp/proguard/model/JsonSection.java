package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's settings models (outside code): a section of the settings JSON. */
public class JsonSection {
    protected final JSONObject json;

    protected JsonSection(JSONObject json) {
        this.json = json;
    }

    protected int i(String key) {
        return json.optInt(key);
    }

    protected String s(String key) {
        return json.optString(key);
    }

    /** The object under key, or null when there is none. */
    protected JSONObject o(String key) {
        return json.optJSONObject(key);
    }
}
