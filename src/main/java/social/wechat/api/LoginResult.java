package social.wechat.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WeChat user's profile from sns/userinfo: status 1 when it was read.
 */
public class LoginResult extends WeChatResult {
    public String accessToken;
    public String openId;
    public String unionId;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headImgUrl;

    /** Reads a userinfo reply; false for no reply, an errcode or a reply without openid. */
    public boolean parse(String message) {
        if (message == null || message.isEmpty()) {
            setStatus(0);
            setMessage("获取微信用户信息失败");
            return false;
        }
        try {
            JSONObject json = new JSONObject(message);
            // optInt gives 0 when errcode is absent, so a reply without errcode passes if it has
            // openid.
            if (json.optInt("errcode") != 0 || !json.has("openid")) {
                setStatus(0);
                // errmsg reads as an empty string when absent, leaving the message ending at the
                // comma.
                setMessage("获取微信用户信息失败，" + json.optString("errmsg"));
                return false;
            }
            openId = json.getString("openid");
            // unionid is null when absent, while the other strings fall back to "".
            unionId = json.optString("unionid", null);
            nickname = json.optString("nickname");
            // sex is 0 when absent.
            sex = json.optInt("sex");
            province = json.optString("province");
            city = json.optString("city");
            country = json.optString("country");
            headImgUrl = json.optString("headimgurl");
            setStatus(1);
            setMessage("获取微信用户信息成功");
            return true;
        } catch (JSONException e) {
            setStatus(0);
            setMessage("获取微信用户信息失败");
            return false;
        }
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
