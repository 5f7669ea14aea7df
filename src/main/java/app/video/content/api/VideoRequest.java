package app.video.content.api;

/** What a video provider needs to open its feed page: the SDK app id, the page code and the promotion code. */
public final class VideoRequest {
    private final String appId;
    private final String code;
    private final String promoteCode;

    /**
     * No checks: any argument may be null, and the getters return it unchanged.
     */
    public VideoRequest(String appId, String code, String promoteCode) {
        this.appId = appId;
        this.code = code;
        this.promoteCode = promoteCode;
    }

    public final String getAppId() { return appId; }
    public final String getCode() { return code; }
    public final String getPromoteCode() { return promoteCode; }
}
