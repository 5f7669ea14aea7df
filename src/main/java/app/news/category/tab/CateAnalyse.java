package app.news.category.tab;

import app.dispatch.DeepLinkDispatcher;
import feedsdk.Analyse;

/** Category screen's analyse hook: logs a failed category load under its source. */
public final class CateAnalyse implements Analyse {
    public final String source;

    public CateAnalyse(String source) {
        this.source = source;
    }

    @Override
    public void onLoadFailed() {
        // The source is appended, so failures from different sources can be told apart.
        DeepLinkDispatcher.Logger.tag("cate").log("load failed " + source);
    }
}
