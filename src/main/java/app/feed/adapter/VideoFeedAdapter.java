package app.feed.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drakeet.multitype.ItemViewBinder;

import app.news.category.tab.FeedItemBase;

/** Binder for video items: a news row whose click opens the video's page. */
public final class VideoFeedAdapter extends ItemViewBinder<FeedItemBase, NewsFeedAdapter.NewsViewHolder> {
    public final NewsFeedAdapter rows;

    public VideoFeedAdapter(MagicCameraViewModel onFeedClickedListener) {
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
