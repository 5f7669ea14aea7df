package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's cache limit settings (outside code). */
public class CacheLimitSetting extends JsonSection {
    public CacheLimitSetting(JSONObject json) { super(json); }

    public int getCacheLimit() { return i("cache_limit"); }
}
