package com.bytedance.sdk.dp.proguard.api;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.proguard.core.PrivacyControllerHolder;
import com.bytedance.sdk.dp.proguard.net.ApiService;
import com.bytedance.sdk.dp.proguard.response.TokenData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the DP content SDK's token API (outside code): asks the SDK's server (see
 * ApiService) for an access token with the partner, app id and device id.
 */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void requestToken(final ApiCallback<TokenData> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("partner", PrivacyControllerHolder.partner);
            body.put("app_id", PrivacyControllerHolder.appId);
            body.put("did", AppLog.getDid());
        } catch (JSONException ignored) {
        }
        ApiService.post("/dpsdk/token", body, (code, message, json) -> {
            TokenData data = json == null ? null : new TokenData(json);
            if (code == 0) {
                callback.onSuccess(data);
            } else {
                callback.onFailure(code, message, data);
            }
        });
    }
}
