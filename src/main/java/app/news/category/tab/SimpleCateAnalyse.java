package app.news.category.tab;

import app.dispatch.DeepLinkDispatcher;
import feedsdk.Analyse;

/** Simple mode's analyse hook. */
public final class SimpleCateAnalyse implements Analyse {
    @Override
    public void onLoadFailed() {
        // A fixed message, since simple mode has no source to add.
        DeepLinkDispatcher.Logger.tag("cate").log("simple load failed");
    }
}
