package app.news.category.base.config.feed;

import app.client.core.common.text.scale.TextScaleManager;

/** The feed's reading settings: the article font size follows the app's text scale. */
public final class FeedConfig {
    private static final FeedConfig INSTANCE = new FeedConfig();

    private FeedConfig() {
    }

    public static FeedConfig getFeedConf() {
        return INSTANCE;
    }

    /** 1 below the normal text scale, 2 at it (or when none is set), 3 above it. */
    public int fontSize() {
        // Read on every call, so a scale change applies to the next article.
        Float scale = TextScaleManager.getInst().getScaleLiveData().getValue();
        // Only exactly 1.0 counts as normal. For example, 0.9 gives 1 and 1.15 gives 3.
        if (scale == null || scale == 1.0f) return 2;
        return scale < 1.0f ? 1 : 3;
    }
}
