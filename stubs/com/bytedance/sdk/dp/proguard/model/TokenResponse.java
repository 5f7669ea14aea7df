package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's token (outside code): the "data" of the token reply. */
public class TokenResponse extends JsonSection {
    public TokenResponse(JSONObject json) { super(json); }

    public String getToken() { return s("access_token"); }
    /** Seconds the token stays valid. */
    public long getExpiresIn() { return json.optLong("expires_in"); }
    public String getUid() { return s("uid"); }
    public int getUserType() { return i("user_type"); }
}
