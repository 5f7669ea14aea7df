/*
 * Receives both the clicked feed item and the view that was clicked.
 */
package app.feed.adapter;

import android.view.View;

import app.news.category.tab.FeedItemBase;

/** Told when a feed row is clicked. */
public interface OnFeedClickedListener {
    void onFeedClicked(FeedItemBase feed, View view);
}
