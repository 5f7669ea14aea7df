package com.bytedance.sdk.dp.proguard.net;

import com.bytedance.sdk.dp.proguard.core.PrivacyControllerHolder;
import com.bytedance.sdk.dp.proguard.core.TokenManager;
import com.bytedance.sdk.dp.proguard.response.SettingResponse;
import com.bytedance.sdk.dp.proguard.thread.Task;
import com.bytedance.sdk.dp.proguard.thread.TaskExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the DP content SDK's server API (outside code). Requests POST a JSON body to the
 * SDK's server and run on TaskExecutor; callbacks come on that thread. The server's host is not in
 * the app; the system property "dp.api.baseUrl" points the requests at a server (a local one in
 * tests). A reply is {"code": 0 for success, "msg", ...}.
 */
public final class ApiService {
    private static final ApiService INSTANCE = new ApiService();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public interface Reply {
        /** code is the reply's code, -1 when no reply came; json is null then. */
        void onReply(int code, String message, JSONObject json);
    }

    public static ApiService getInstance() {
        return INSTANCE;
    }

    public static void post(final String path, final JSONObject body, final Reply reply) {
        TaskExecutor.getInstance().execute(new Task() {
            @Override
            public void run() {
                String base = System.getProperty("dp.api.baseUrl", "https://dpsdk.invalid");
                Request request = new Request.Builder().url(base + path)
                        .post(RequestBody.create(body.toString(), JSON)).build();
                JSONObject json;
                try (Response response = CLIENT.newCall(request).execute()) {
                    json = new JSONObject(response.body().string());
                } catch (IOException | JSONException | RuntimeException e) {
                    reply.onReply(-1, String.valueOf(e.getMessage()), null);
                    return;
                }
                reply.onReply(json.optInt("code", -1), json.optString("msg"), json);
            }
        });
    }

    public void requestSettings(final ApiCallback<SettingResponse> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("partner", PrivacyControllerHolder.partner);
            body.put("access_token", TokenManager.getInstance().getToken());
        } catch (JSONException ignored) {
        }
        post("/dpsdk/settings", body, (code, message, json) -> {
            SettingResponse response = json == null ? null : new SettingResponse(json);
            if (code == 0) {
                callback.onSuccess(response);
            } else {
                callback.onError(code, message, response);
            }
        });
    }
}
