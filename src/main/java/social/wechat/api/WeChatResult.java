package social.wechat.api;

/**
 * The status and message that each WeChat sign-in, profile and share result carries.
 */
public class WeChatResult {
    /**
     * Defaults to 0, so a result nobody set reads as failed. The message stays null until set.
     */
    private int status;
    private String message;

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
