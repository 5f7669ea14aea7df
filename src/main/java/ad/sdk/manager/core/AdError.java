/*
 * Carries an ad error: a code and description plus the ad platform's own code and message. The
 * source's sid, platform, type and id are attached later through setIds. toJson turns all of these
 * into a JSON string.
 */
package ad.sdk.manager.core;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {
    public String code;
    public String desc;
    public String platformCode;
    public String platformMsg;
    public String sid;
    public String platform;
    public String type;
    /**
     * Stays 0 until setIds is called.
     */
    public int id;

    public AdError(String code, String desc, String platformCode, String platformMsg) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMsg = platformMsg;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The platformMsg field is written under the key platformMSG. On a JSONException the result is
     * an empty string.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("sid", sid);
            jsonObject.put("platform", platform);
            jsonObject.put("type", type);
            jsonObject.put("code", code);
            jsonObject.put("desc", desc);
            jsonObject.put("platformCode", platformCode);
            jsonObject.put("platformMSG", platformMsg);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getPlatformMsg() {
        return platformMsg;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getCode() {
        return code;
    }

    /**
     * Called after construction, so an error that never passes through here reports id 0.
     */
    public void setIds(String sid, String platform, String type, int id) {
        this.sid = sid;
        this.platform = platform;
        this.type = type;
        this.id = id;
    }
}
