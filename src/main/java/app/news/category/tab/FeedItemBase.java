package app.news.category.tab;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** An item of the feed list; the list binders read it through these members. */
public abstract class FeedItemBase {
    public final String id;

    public FeedItemBase(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Falls back to getImages, so subclasses override only getImages.
     */
    public List<FeedItem> getItems() {
        return getImages();
    }

    public List<FeedItem> getImages() {
        return Collections.emptyList();
    }

    public String getType() {
        return "news";
    }

    public CharSequence getTitle() {
        return "";
    }

    public CharSequence getSubtitle() {
        return "";
    }

    public CharSequence getSummary() {
        return "";
    }

    public CharSequence getSource() {
        return "";
    }

    /**
     * The text getters delegate to the plain ones, so overriding getTitle or getSource changes
     * both.
     */
    public CharSequence getTitleText() {
        return getTitle();
    }

    public CharSequence getSourceText() {
        return getSource();
    }

    public CharSequence getTimeText() {
        return "";
    }

    /**
     * Always follows getTimeText unless overridden.
     */
    public CharSequence getDate() {
        return getTimeText();
    }

    public String getUrl() {
        return "";
    }

    public String getExtJs() {
        return "";
    }

    /** Called with the row's view each time the item is bound to a row. */
    public void onShow(Object holderData) {
    }

    /**
     * The row's view itself is passed to onShow as holderData.
     */
    public void bindView(View view) {
        onShow(view);
    }
}
