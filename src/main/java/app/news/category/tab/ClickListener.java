package app.news.category.tab;

import android.view.View;

/** Handles a click on a feed item. */
public interface ClickListener {
    /**
     * Receives both the item and the view that was clicked.
     */
    void dispatchClick(FeedItemBase feed, View view);
}
