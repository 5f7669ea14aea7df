package social.wechat.api;

/**
 * Where a WeChat sign-in stands: status 1 signed in, 2 cancelled, 0 failed or in progress.
 */
public class AuthState {
    private final AuthCodeData authCodeData = new AuthCodeData();
    private final AccessToken accessToken = new AccessToken();
    private int status;
    private String message;

    public AuthCodeData getAuthCodeData() {
        return authCodeData;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
