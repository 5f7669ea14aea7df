package com.bytedance.sdk.dp.proguard.response;

import com.bytedance.sdk.dp.proguard.model.TokenResponse;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's token reply (outside code): {"code", "msg", "did", "data"}. */
public class TokenData {
    private final JSONObject json;

    public TokenData(JSONObject json) {
        this.json = json;
    }

    public TokenResponse getData() {
        JSONObject data = json.optJSONObject("data");
        return data == null ? null : new TokenResponse(data);
    }

    public String getDid() {
        return json.optString("did", null);
    }
}
