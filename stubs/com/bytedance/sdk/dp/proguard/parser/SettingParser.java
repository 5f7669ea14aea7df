package com.bytedance.sdk.dp.proguard.parser;

import com.bytedance.sdk.dp.proguard.model.SettingData;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's settings parser (outside code). */
public final class SettingParser {
    public static SettingData parse(JSONObject json) {
        return json == null ? null : new SettingData(json);
    }
}
