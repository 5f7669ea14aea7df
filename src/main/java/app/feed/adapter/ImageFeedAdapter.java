/*
 * A multitype binder that delegates holder creation and binding to a NewsFeedAdapter it owns,
 * built with the same click listener.
 */
package app.feed.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drakeet.multitype.ItemViewBinder;

import app.news.category.tab.FeedItemBase;

/** Binder for image items and simple mode: a news row. */
public class ImageFeedAdapter extends ItemViewBinder<FeedItemBase, NewsFeedAdapter.NewsViewHolder> {
    /**
     * Public so that subclasses and callers reach the same NewsFeedAdapter that binds the rows.
     */
    public final NewsFeedAdapter rows;

    public ImageFeedAdapter(OnFeedClickedListener onFeedClickedListener) {
        this.rows = new NewsFeedAdapter(onFeedClickedListener);
    }

    @Override
    public NewsFeedAdapter.NewsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return rows.onCreateViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(NewsFeedAdapter.NewsViewHolder holder, FeedItemBase item) {
        rows.onBindViewHolder(holder, item);
    }
}
