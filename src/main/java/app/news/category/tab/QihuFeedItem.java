package app.news.category.tab;

import java.util.ArrayList;
import java.util.List;

/** A content-server item in the feed list; it opens by its URL. */
public final class QihuFeedItem extends FeedItemBase {
    public final CpuItem raw;

    public QihuFeedItem(String id, CpuItem raw) {
        super(id);
        this.raw = raw;
    }

    public CpuItem getRaw() {
        return raw;
    }

    @Override
    public List<FeedItem> getImages() {
        // A new list on every call, empty when the raw item has no URLs. Each URL becomes one
        // TagItem.
        List<FeedItem> images = new ArrayList<>();
        if (raw.getImageUrls() != null) {
            for (String url : raw.getImageUrls()) images.add(new TagItem(url));
        }
        return images;
    }

    @Override
    public String getType() {
        // A missing type counts as news, the base default.
        return raw.getType() == null ? "news" : raw.getType();
    }

    @Override
    public CharSequence getTitle() {
        return raw.getTitleText();
    }

    @Override
    public CharSequence getSource() {
        return raw.getSourceText();
    }

    @Override
    public CharSequence getTimeText() {
        return raw.getTimeText();
    }

    @Override
    public String getUrl() {
        // A missing URL gives an empty string, so callers need no null check.
        return raw.getUrl() == null ? "" : raw.getUrl();
    }
}
