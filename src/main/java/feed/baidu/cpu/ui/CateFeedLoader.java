/*
 * Passes its arguments to BaseCpuFeedLoader unchanged and also keeps its own reference to the
 * context.
 */
package feed.baidu.cpu.ui;

import android.content.Context;

import app.news.category.tab.FeedSource;

/**
 * Tab lists come from a fixed local CateTabsLoader, while pages still load through the base
 * class's Baidu loader.
 */
public final class CateFeedLoader extends BaseCpuFeedLoader {
    public final FeedSource.Loader tabSource;
    public final Context activity2;

    public CateFeedLoader(String tabCate, Context activity, String appId) {
        super(tabCate, activity, appId);
        // activity2 is the same Context object that is given to the base class.
        activity2 = activity;
        // One tab loader per feed loader, returned by every createTabSource() call.
        tabSource = new CateTabsLoader();
    }

    @Override
    public FeedSource.Loader createTabSource() {
        return tabSource;
    }
}
