package app.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.news.category.tab.FeedItem;
import app.news.category.tab.FeedItemBase;
import com.newsapp.core.news.feed.id;
import com.newsapp.core.news.feed.layout;
import oo0oOOoO.oo0oOOoO.oOOoo0o.oOO0OO0_2;

/**
 * Binder for items the factory routes by type "ad": shows title and image with fixed source and
 * label texts, and forwards clicks to the listener.
 */
public final class AdFeedAdapter extends oOO0OO0_2<FeedItemBase, AdFeedAdapter.AdViewHolder> {
    public final MagicCameraViewModel onFeedClickedListener;

    public AdFeedAdapter(MagicCameraViewModel onFeedClickedListener) {
        Intrinsics.oOo0000(onFeedClickedListener, "onFeedClickedListener");
        this.onFeedClickedListener = onFeedClickedListener;
    }

    /**
     * Here you must return an instantiation of the Holder that belongs in the View item corresponding to the Feed.
     */
    @Override
    public AdViewHolder o000Oo0O(LayoutInflater inflater, ViewGroup parent) {
        View itemView;
        Intrinsics.oOo0000(inflater, "inflater");
        Intrinsics.oOo0000(parent, "parent");
        itemView = inflater.inflate(layout.nf__item_new_feed_ad, parent, false);
        Intrinsics.o0oOo0(itemView, "inflater.inflate(R.layou…w_feed_ad, parent, false)");
        return new AdViewHolder(itemView);
    }

    /**
     * Here, the assembly function of the specified Holder is defined
     */
    @Override
    public void oOO0OO0(AdViewHolder holder, FeedItemBase item) {
        Integer position;
        Intrinsics.oOo0000(holder, "holder");
        Intrinsics.oOo0000(item, "item");
        position = oOOOo0o0(holder);
        // A position of -1 means the holder has no valid position; binding is skipped rather than
        // binding to an invalid index.
        if (position.intValue() == -1) {
            position = null;
        }
        if (position == null) {
            return;
        }
        holder.bind(item, position.intValue());
    }

    /**
     * Get the onFeedClickedListener object.
     */
    public final MagicCameraViewModel getOnFeedClickedListener() {
        return onFeedClickedListener;
    }

    /**
     * Holder for the ad layout; its views are looked up once here and reused on every rebind.
     */
    public final class AdViewHolder extends BaseFeedViewHolder {
        public final TextView dateView;
        public final TextView fromView;
        public final ImageView imageView;
        public final TextView titleView;

        public AdViewHolder(View itemView) {
            super(itemView);
            Intrinsics.oOo0000(itemView, "itemView");
            TextView titleView = (TextView) itemView.findViewById(id.title);
            Intrinsics.o0oOo0(titleView, "itemView.title");
            this.titleView = titleView;
            TextView fromView = (TextView) itemView.findViewById(id.from);
            Intrinsics.o0oOo0(fromView, "itemView.from");
            this.fromView = fromView;
            TextView dateView = (TextView) itemView.findViewById(id.date);
            Intrinsics.o0oOo0(dateView, "itemView.date");
            this.dateView = dateView;
            ImageView imageView = (ImageView) itemView.findViewById(id.image1);
            Intrinsics.o0oOo0(imageView, "itemView.image1");
            this.imageView = imageView;
            final AdFeedAdapter adFeedAdapter = AdFeedAdapter.this;
            // The click reads the item from the holder tag set in bind, so a holder that was never
            // bound ignores clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Object tag = AdViewHolder.this.getTag();
                    FeedItemBase feedItemBase = tag instanceof FeedItemBase ? (FeedItemBase) tag : null;
                    if (feedItemBase == null) {
                        return;
                    }
                    adFeedAdapter.getOnFeedClickedListener().onFeedClicked(feedItemBase, view);
                }
            });
        }

        public final void bind(FeedItemBase item, int position) {
            Intrinsics.oOo0000(item, "item");
            item.bindView(this.itemView);
            setTag(item);
            this.titleView.setText(item.getTitle());
            // Source and date texts are fixed strings for ads instead of item data.
            this.fromView.setText("精选推荐");
            this.dateView.setText("广告");
            List<FeedItem> images = item.getImages();
            ImageView it = this.imageView;
            // Visibility is reset on every bind because recycled holders may carry an earlier
            // state; with no images the view keeps whatever it showed before.
            it.setVisibility(0);
            if (!images.isEmpty()) {
                images.get(0).loadInto(it);
            }
        }
    }
}
