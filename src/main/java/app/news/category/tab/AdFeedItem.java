/*
 * Feed entry for an ad slot. Its id is the ad string prefixed with "ad:", and it holds an AdLoader
 * built from the same string. It has no child items and returns fixed title text.
 */
package app.news.category.tab;

import java.util.List;

import app.ad.loader.AdLoader;
import kotlin.jvm.internal.Intrinsics;

public final class AdFeedItem extends FeedItemBase {
    public final AdLoader loader;
    public final List<FeedItem> items;
    /**
     * Set by callers through setIndex; it starts at 0 and is not range-checked.
     */
    public int index;

    public AdFeedItem(String ad) {
        super("ad:" + ad);
        Intrinsics.checkNotNullParameter(ad, "ad");
        // Shared immutable empty list, so adding to it throws UnsupportedOperationException.
        this.items = kotlin.collections.CollectionsKt.emptyList();
        this.loader = new AdLoader(ad);
    }

    @Override
    public List<FeedItem> getItems() {
        return this.items;
    }

    public final AdLoader getLoader() {
        return this.loader;
    }

    public final void setIndex(int n) {
        this.index = n;
    }

    public final int getIndex() {
        return this.index;
    }

    @Override
    public CharSequence getSubtitle() {
        return "";
    }

    @Override
    public CharSequence getTitle() {
        return "ad3";
    }

    @Override
    public CharSequence getSummary() {
        return "";
    }
}
