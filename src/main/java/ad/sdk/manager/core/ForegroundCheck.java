package ad.sdk.manager.core;

/** A request to load the ad sources of one platform (AdSdkManager.loadAdSource). */
public class ForegroundCheck {
    private final String platform;

    /**
     * platform is stored as given; null is accepted.
     */
    public ForegroundCheck(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
