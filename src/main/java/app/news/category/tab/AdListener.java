/*
 * Callback contracts for ads, plus one shared default feed configuration. An AdEvents implementer
 * must handle the loaded and failed callbacks inherited from Callback, as well as the click, show,
 * skip, close and error events. AdDefaults builds its FeedConfig once during class initialization
 * and exposes it through holder.
 */
package app.news.category.tab;

import app.config.model.FeedConfig;

public interface AdListener {
    public static final AdDefaults holder = AdDefaults.INSTANCE;

    public static final class AdDefaults {
        /**
         * A single mutable instance shared by every caller, so a change made through its setters
         * is seen by all of them.
         */
        public static final FeedConfig client;
        public static final AdDefaults INSTANCE;
        public final FeedConfig getClient() {
            return client;
        }

        static {
            INSTANCE = new AdDefaults();
            FeedConfig feedConfig = new FeedConfig();
            feedConfig.setChannel("360");
            client = feedConfig;
        }
    }

    public static interface AdEvents
    extends AdListener.Callback {
        public void onAdClick();

        public void onAdError(String message);

        public void onAdShow();

        public void onAdSkip();

        public void onAdClose();

        public void onAdLoadFailed(String message);
    }

    public static interface Callback {

        public void onAdFailed(Object ad);

        public void onAdLoaded(Object ad);
    }

}
