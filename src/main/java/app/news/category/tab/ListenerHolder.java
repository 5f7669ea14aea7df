package app.news.category.tab;

import app.dispatch.DeepLinkDispatcher;

/** The feed page's ad listener: it logs each ad event under its tag. */
public final class ListenerHolder implements AdListener.AdEvents {
    /**
     * The default tag. AppModule sets "feed" before the holder is handed out.
     */
    public String tag = "ad";

    private void log(String event) {
        DeepLinkDispatcher.Logger.tag(tag).log(event);
    }

    @Override
    public void onAdClick() {
        log("ad click");
    }

    @Override
    public void onAdError(String message) {
        // The message is appended as is, so a null prints as "null".
        log("ad error " + message);
    }

    @Override
    public void onAdShow() {
        log("ad show");
    }

    @Override
    public void onAdSkip() {
        log("ad skip");
    }

    @Override
    public void onAdClose() {
        log("ad close");
    }

    @Override
    public void onAdLoadFailed(String message) {
        log("ad load failed " + message);
    }

    @Override
    public void onAdFailed(Object ad) {
        log("ad failed " + ad);
    }

    @Override
    public void onAdLoaded(Object ad) {
        log("ad loaded " + ad);
    }
}
