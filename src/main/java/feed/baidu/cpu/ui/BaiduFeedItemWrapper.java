/*
 * Adapts a BaiduFeedItem to the FeedItemBase contract used by the feed list. Image URLs become
 * TagItems once, at construction. The string getters turn a null into an empty string. onShow
 * reports an impression to the SDK record for the shown view.
 */
package feed.baidu.cpu.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.DeepLinkDispatcher.Logger;
import app.news.category.tab.FeedItem;
import app.news.category.tab.FeedItemBase;
import app.news.category.tab.TagItem;
import kotlin.collections.CollectionsKt;

public final class BaiduFeedItemWrapper extends FeedItemBase {
    public final BaiduFeedItem raw;
    public final List<FeedItem> items;

    public BaiduFeedItemWrapper(String id, BaiduFeedItem raw) {
        super(id);
        this.raw = raw;
        Iterable<String> imageUrls = this.raw.getImageUrls();
        List<FeedItem> list;
        // Each URL becomes one TagItem in order, so a three-URL item gives three images, and a
        // null URL list gives an empty list. The list is built here and getImages returns it as
        // is.
        if (imageUrls != null) {
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageUrls, 10));

            for (String url : imageUrls) {
                list.add(new TagItem(url));
            }
        } else {
            list = CollectionsKt.emptyList();
        }

        this.items = list;
    }

    @Override
    public String getTitle() {
        String title = this.raw.getTitle();
        if (title == null) {
            title = "";
        }

        return title;
    }

    @Override
    public List<FeedItem> getImages() {
        return this.items;
    }

    public final BaiduFeedItem getRaw() {
        return this.raw;
    }

    @Override
    public CharSequence getTimeText() {
        return this.raw.getTimeText();
    }

    @Override
    public String getSource() {
        String source = this.raw.getSource();
        if (source == null) {
            source = "";
        }

        return source;
    }

    @Override
    public CharSequence getSourceText() {
        return this.raw.getSourceText();
    }

    @Override
    public String getType() {
        String type = this.raw.getType();
        if (type == null) {
            type = "";
        }

        return type;
    }

    @Override
    public void onShow(Object holderData) {
        super.onShow(holderData);
        // Only a View holder gets an impression report and a log line; any other holder data, or
        // null, skips both after the base call.
        View view = holderData instanceof View ? (View) holderData : null;
        if (view != null) {
            this.raw.getBaiduCpu().onImpression(view);
            Logger.tag("baidu").log("baidu sdk feed impression");
        }

    }

    @Override
    public CharSequence getTitleText() {
        return this.raw.getTitleText();
    }
}
