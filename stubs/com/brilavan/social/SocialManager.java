package com.brilavan.social;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

import app.sdk.bridge.SdkManager;
import shared.social.api.SocialCallback;
import shared.social.api.SocialResult;
import social.wechat.api.WeChatApi;

/**
 * Stand-in for the vigame SDK's social (login/share) module manager (outside code): the lifecycle
 * calls the bridge hands it, its init starting the app's WeChatApi with the application, and agent 1
 * (WeChat) handed on to that WeChatApi, which answers
 * as the WeChat SDK does: without the WeChat app, login and profile requests fail and shares stop.
 */
public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    private boolean inited;

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        inited = true;
        WeChatApi.getInstance().init(SdkManager.get().getApplication(), null, false);
    }

    public boolean isInited() {
        return inited;
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    /** Agent 1 is WeChat: supported when WeChatApi finds the WeChat app installed. */
    public boolean isSupportSocialAgent(int agent) {
        return agent == 1 && WeChatApi.getInstance().isWXAppInstalled();
    }

    /** Shares the image at "imagePath" to WeChat ("shareTo": 0 friend, 1 moments). */
    public void share(HashMap<String, String> params) {
        String path = params.get("imagePath");
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        int scene = Integer.parseInt(params.containsKey("shareTo") ? params.get("shareTo") : "0");
        WeChatApi.getInstance().shareImage(params.get("title"), params.get("desc"), scene, bitmap, null);
    }

    /** Logs in through WeChatApi; code 1 when WeChat authorized, else 0 with WeChatApi's reason. */
    public void login(int agent, SocialCallback callback) {
        if (agent != 1) {
            callback.onResult(new SocialResult(0, "social agent " + agent + " not available"));
            return;
        }
        WeChatApi.getInstance().login(authState -> callback.onResult(
                new SocialResult(authState != null && authState.getStatus() == 1 ? 1 : 0,
                        authState != null ? authState.getMessage() : null)));
    }

    /** Fetches the WeChat profile through WeChatApi (logging in first when needed). */
    public void updateUserInfo(int agent, SocialCallback callback) {
        if (agent != 1) {
            callback.onResult(new SocialResult(0, "social agent " + agent + " not available"));
            return;
        }
        WeChatApi.getInstance().loginAndFetchUserInfo(info -> {
            Map<String, String> user = new HashMap<>();
            if (info.getStatus() == 1) {
                user.put("accesstoken", info.accessToken);
                user.put("openid", info.openId);
                user.put("unionid", info.unionId);
                user.put("headimgUrl", info.headImgUrl);
                user.put("nickname", info.nickname);
                user.put("sex", String.valueOf(info.sex));
                user.put("country", info.country);
                user.put("province", info.province);
                user.put("city", info.city);
            }
            callback.onResult(new SocialResult(info.getStatus() == 1 ? 1 : 0, info.getMessage(), user));
        });
    }
}
