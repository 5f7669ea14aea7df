package app.news.category.tab;

/** The ad of a news category tab. */
public final class TabAdLoader {
    /**
     * Only holds the Callback type, so it is never instantiated.
     */
    private TabAdLoader() {
    }

    /** What the tab's ad reports. */
    public interface Callback {
        void onAdClicked();

        void onAdLoaded(Object ad);

        void onAdShown(Object ad);

        void onAdClosed(String cate);

        void onAdRequested();

        void onAdFailed(String cate);

        void onAdSkipped();

        void onAdDismissed();
    }
}
