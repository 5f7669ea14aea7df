package social.wechat.api;

/**
 * Outcome of a WeChat share: status 1 shared, 2 cancelled, 0 failed.
 */
public class ShareResult {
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
