package com.bytedance.sdk.dp.proguard.response;

import com.bytedance.sdk.dp.proguard.model.SettingData;
import com.bytedance.sdk.dp.proguard.parser.SettingParser;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's settings reply (outside code): {"code", "msg", "data": settings}. */
public class SettingResponse {
    private final JSONObject json;

    public SettingResponse(JSONObject json) {
        this.json = json;
    }

    /** The settings JSON as sent, which SettingConfig stores and parses again on load. */
    public JSONObject getRawData() {
        return json.optJSONObject("data");
    }

    public SettingData getSettings() {
        return SettingParser.parse(getRawData());
    }
}
