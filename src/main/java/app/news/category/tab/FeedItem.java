package app.news.category.tab;

import android.widget.ImageView;

/** One picture of a feed item. */
public interface FeedItem {
    /**
     * Each picture loads itself into the view the binder supplies.
     */
    void loadInto(ImageView view);
}
