package shared.social.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Outcome of a social agent's request: code 1 is success, anything else a failure with its reason;
 * a profile answer carries the user's fields (accesstoken, openid, unionid, headimgUrl, nickname,
 * sex, country, province, city).
 */
public class SocialResult {
    private final int code;
    private final String reason;
    private final Map<String, String> userInfo = new HashMap<>();

    public SocialResult(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public SocialResult(int code, String reason, Map<String, String> userInfo) {
        this(code, reason);
        // The fields are copied, so later changes to the caller's map do not reach this result; a
        // null map throws.
        this.userInfo.putAll(userInfo);
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    /** Copies the user's fields into the caller's map. */
    public void fillUserInfo(Map<String, String> map) {
        map.putAll(userInfo);
    }

    @Override
    public String toString() {
        // The user's fields are left out, so logging this shows no token.
        return "SocialResult{code=" + code + ", reason=" + reason + "}";
    }
}
