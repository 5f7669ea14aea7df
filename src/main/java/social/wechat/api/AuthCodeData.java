package social.wechat.api;

/**
 * The authorization code WeChat hands back after the user agrees to sign in.
 */
public class AuthCodeData {
    /**
     * Plain holder; each field stays null or 0 until set.
     */
    public String code;
    public String state;
    public String url;
    public String lang;
    public String country;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
