/*
 * Owns the access token. loadLocalToken restores the stored token, user id, user type and device
 * id, then decides whether a server request is needed. requestToken fetches a new token and
 * retries once on code 1. Both paths end in onTokenResult, which reports init completion,
 * refreshes settings and may preload the draw feed. The token fields live in memory and in the
 * "DPSdk-token" preferences under the keys tk, ti, uid, ut and did.
 */
package com.bytedance.sdk.dp.proguard.core;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.api.ApiCallback;
import com.bytedance.sdk.dp.proguard.api.ApiClient;
import com.bytedance.sdk.dp.proguard.draw.DrawPreloader;
import com.bytedance.sdk.dp.proguard.model.TokenResponse;
import com.bytedance.sdk.dp.proguard.response.TokenData;
import com.bytedance.sdk.dp.proguard.settings.SettingManager;
import com.bytedance.sdk.dp.proguard.utils.SdkLogger;
import com.bytedance.sdk.dp.proguard.utils.SharedPrefs;

public class TokenManager {

    private volatile static TokenManager instance;

    private SharedPrefs prefs;

    private String token;
    private long tokenExpireTime;
    private String uid;
    private int userType;

    /**
     * Retries used in the current round; loadLocalToken resets it, so each round allows one retry.
     */
    private int failCount = 0;

    private TokenManager() {
        this.prefs = SharedPrefsStore.getTokenPrefs();
    }

    public void requestToken() {
        ApiClient.getInstance().requestToken(new ApiCallback<TokenData>() {
            @Override
            public void onSuccess(TokenData data) {
                SdkLogger.log("TokenHelper", "token success from server");
                saveToken(data);
                onTokenResult(true);
            }


            @Override
            public void onFailure(int code, String message, TokenData data) {
                SdkLogger.log("TokenHelper", "token failure: " + code + ", " + message);
                if (code == 1) {
                    // With failCount at 0, the first code 1 failure retries and the second reports
                    // failure; any other code reports failure at once.
                    if (failCount < 1) {
                        failCount++;
                        requestToken();
                        return;
                    }
                }
                onTokenResult(false);
            }

        });
    }

    public String getToken() {
        // When memory is empty it falls back to the stored token, without checking the stored
        // expiry.
        if (TextUtils.isEmpty(token)) {
            token = prefs.getString("tk", null);
        }
        return token;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType(){
        return userType;
    }

    private void onTokenResult(boolean success) {
        SdkInitHelper.notifyInitComplete(success);
        SettingManager.getInstance().refresh();
        if (success && PrivacyControllerHolder.preloadDraw) {
            DrawPreloader.getInstance().preload();
        }
    }

    public void loadLocalToken() {
        failCount = 0;
        String localToken = prefs.getString("tk", null);
        long localTokenExpireTime = prefs.getLong("ti", 0L);
        uid = prefs.getString("uid");
        userType = prefs.getInt("ut");
        String did = prefs.getString("did");
        // An expired stored token is not put into memory, but getToken can still read it from
        // preferences.
        if (!TextUtils.isEmpty(localToken) && localTokenExpireTime >= System.currentTimeMillis()) {
            this.token = localToken;
            this.tokenExpireTime = localTokenExpireTime;
        }
        // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, which fits in an int. The stored token is
        // reused only if it has more than seven days left and the stored device id is not null and
        // does not start with "ouid_" or "uuid_". In every other case a new token is requested.
        if (!TextUtils.isEmpty(localToken) && localTokenExpireTime - 7 * 24 * 60 * 60 * 1000 > System.currentTimeMillis()) {
            if (did == null || did.startsWith("ouid_") || did.startsWith("uuid_")) {
                requestToken();
            } else {
                SdkLogger.log("TokenHelper", "token success from local");
                onTokenResult(true);
            }
        } else {
            requestToken();
        }
    }

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public void saveToken(TokenData tokenData) {
        if (tokenData == null) {
            return;
        }
        TokenResponse tokenResponse = tokenData.getData();
        token = tokenResponse.getToken();
        // expiresIn is in seconds, and multiplying by 1000L keeps the math in long; for example,
        // 86,400 gives now plus 86,400,000 ms.
        tokenExpireTime = System.currentTimeMillis() + tokenResponse.getExpiresIn() * 1000L;
        uid = tokenResponse.getUid();
        userType = tokenResponse.getUserType();
        prefs.putString("tk", token);
        prefs.putLong("ti", tokenExpireTime);
        prefs.putString("uid", uid);
        prefs.putInt("ut", userType);
        prefs.putString("did", tokenData.getDid());
    }
}
