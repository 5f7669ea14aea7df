/*
 * Converts raw CpuItem lists into FeedItemBase wrappers and back. toFeedItems wraps each
 * BaiduFeedItem in a BaiduFeedItemWrapper and every other item in a QihuFeedItem, keeping the
 * input order. unwrap returns the raw object from either wrapper type.
 */
package app.news.category.tab;

import java.util.ArrayList;
import java.util.List;

import feed.baidu.cpu.ui.BaiduFeedItem;
import feed.baidu.cpu.ui.BaiduFeedItemWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class FeedConverter {
    public static final List<FeedItemBase> toFeedItems(List<? extends CpuItem> qihu) {
        Intrinsics.checkNotNullParameter(qihu, "qihu");
        // Presized to the input list's size; an empty input gives an empty list.
        ArrayList<FeedItemBase> destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(qihu, 10));
        for (CpuItem item : qihu) {
            FeedItemBase feedItemBase = item instanceof BaiduFeedItem ? new BaiduFeedItemWrapper("baidu", (BaiduFeedItem) item) : new QihuFeedItem("qihu", item);
            destination.add(feedItemBase);
        }
        return destination;
    }

    public static final Object unwrap(FeedItemBase feed) {
        Intrinsics.checkNotNullParameter(feed, "feed");
        // Stays null for any FeedItemBase that is neither wrapper type, such as an AdFeedItem.
        Object n = null;
        if (feed instanceof QihuFeedItem) {
            n = ((QihuFeedItem)feed).getRaw();
        } else if (feed instanceof BaiduFeedItemWrapper) {
            n = ((BaiduFeedItemWrapper)feed).getRaw();
        }
        return n;
    }
}
