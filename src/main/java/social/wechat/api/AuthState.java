package social.wechat.api;

/**
 * Where a WeChat sign-in stands: status 1 signed in, 2 cancelled, 0 failed or in progress.
 */
public class AuthState extends WeChatResult {
    /**
     * Both parts are created once and are final, so callers fill the same instances in place.
     */
    private final AuthCodeData authCodeData = new AuthCodeData();
    private final AccessToken accessToken = new AccessToken();

    public AuthCodeData getAuthCodeData() {
        return authCodeData;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
