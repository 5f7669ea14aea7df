package social.wechat.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat OAuth access token, from the access_token and refresh_token replies.
 */
public class AccessToken {
    public enum ErrorCode {
        ERR_OK, ERR_HTTP, ERR_JSON, ERR_WECHAT
    }

    public String accessToken;
    public String refreshToken;
    public String openId;
    public String unionId;
    public String scope;
    public long fetchTime;
    public int expiresIn;
    public ErrorCode errCode = ErrorCode.ERR_OK;
    private int status;

    /** Reads a reply; a reply with errcode or without access_token is an error. */
    public void parse(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // && binds tighter than ||, so this is an error when a nonzero errcode is present or
            // access_token is absent. On error it returns before any field changes.
            if (json.has("errcode") && json.optInt("errcode") != 0 || !json.has("access_token")) {
                errCode = ErrorCode.ERR_WECHAT;
                return;
            }
            accessToken = json.getString("access_token");
            // A key missing from this reply keeps the value from an earlier reply.
            refreshToken = json.optString("refresh_token", refreshToken);
            openId = json.optString("openid", openId);
            unionId = json.optString("unionid", unionId);
            scope = json.optString("scope", scope);
            // expires_in is 0 when absent.
            expiresIn = json.optInt("expires_in");
            fetchTime = System.currentTimeMillis();
            errCode = ErrorCode.ERR_OK;
        } catch (JSONException e) {
            errCode = ErrorCode.ERR_JSON;
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
