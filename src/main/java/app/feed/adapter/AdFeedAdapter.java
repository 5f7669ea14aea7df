/*
 * Binds feed items to a fixed ad row layout inside a multi-type list adapter. The binder inflates
 * the row and creates an AdViewHolder, which looks up its title, source, date and image views
 * once. On each bind the holder fills those views from the item, but puts fixed labels in the
 * source and date views. The holder keeps the bound item as its tag, and the row's click handler
 * reads that tag and passes the item and the clicked view to the shared listener.
 */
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
import com.jiwandroidpiz.chuctsalloy.vdg.R.id;
import com.jiwandroidpiz.chuctsalloy.vdg.R.layout;
import com.drakeet.multitype.ItemViewBinder;

public final class AdFeedAdapter extends ItemViewBinder<FeedItemBase, AdFeedAdapter.AdViewHolder> {
    /**
     * Shared by every holder this binder creates; each row click is forwarded here with the item
     * last bound to that row.
     */
    public final OnFeedClickedListener onFeedClickedListener;

    public AdFeedAdapter(OnFeedClickedListener onFeedClickedListener) {
        Intrinsics.checkNotNullParameter(onFeedClickedListener, "onFeedClickedListener");
        this.onFeedClickedListener = onFeedClickedListener;
    }

    /**
     * Here you must return an instantiation of the Holder that belongs in the View item corresponding to the Feed.
     */
    @Override
    public AdViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the list attaches the row itself; parent is passed only so
        // the row's layout params are resolved against it.
        itemView = inflater.inflate(layout.nf__item_new_feed_ad, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(R.layou…w_feed_ad, parent, false)");
        return new AdViewHolder(itemView);
    }

    /**
     * Here, the assembly function of the specified Holder is defined
     */
    @Override
    public void onBindViewHolder(AdViewHolder holder, FeedItemBase item) {
        Integer position;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // A value of -1 means the holder has no current adapter position, for example while it is
        // being removed; binding is then skipped and the row keeps whatever it showed before.
        position = holder.getBindingAdapterPosition();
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
    public final OnFeedClickedListener getOnFeedClickedListener() {
        return onFeedClickedListener;
    }

    public final class AdViewHolder extends BaseFeedViewHolder {
        public final TextView dateView;
        public final TextView fromView;
        public final ImageView imageView;
        public final TextView titleView;

        public AdViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            TextView titleView = (TextView) itemView.findViewById(id.title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.title");
            this.titleView = titleView;
            TextView fromView = (TextView) itemView.findViewById(id.from);
            Intrinsics.checkNotNullExpressionValue(fromView, "itemView.from");
            this.fromView = fromView;
            TextView dateView = (TextView) itemView.findViewById(id.date);
            Intrinsics.checkNotNullExpressionValue(dateView, "itemView.date");
            this.dateView = dateView;
            ImageView imageView = (ImageView) itemView.findViewById(id.image1);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.image1");
            this.imageView = imageView;
            // Captured so the anonymous click listener can reach the outer binder's listener.
            final AdFeedAdapter adFeedAdapter = AdFeedAdapter.this;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The tag stays null until the first bind, so a click before then does
                    // nothing.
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
            Intrinsics.checkNotNullParameter(item, "item");
            item.bindView(this.itemView);
            // Storing the item here lets the click handler report the item now on screen, even
            // after the holder is recycled for another position.
            setTag(item);
            this.titleView.setText(item.getTitle());
            // Source and date get fixed labels instead of the item's own source and date.
            this.fromView.setText("精选推荐");
            this.dateView.setText("广告");
            List<FeedItem> images = item.getImages();
            ImageView it = this.imageView;
            // Visibility is reset on every bind because recycled holders may carry an earlier
            // state; with no images the view is hidden.
            it.setVisibility(images.isEmpty() ? View.GONE : 0);
            if (!images.isEmpty()) {
                // Only the first image is shown; an item with three images still loads just
                // images.get(0).
                images.get(0).loadInto(it);
            }
        }
    }
}
