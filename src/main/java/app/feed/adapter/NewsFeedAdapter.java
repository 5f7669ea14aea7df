/*
 * Binds regular news items to a row with a title, source, date and one thumbnail inside a
 * multi-type list adapter. The holder finds its views once and sizes the thumbnail from the screen
 * width when it is created. On each bind it fills the views from the item and stores the item as
 * its tag. When an image is present, it also hands the row to a TextScaleHelper. Row clicks read
 * the tag and pass the item and the view to the listener shared by the binder.
 */
package app.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import com.common.lib.base.device.screen.ScreenSize;
import app.news.category.tab.FeedItem;
import app.news.category.tab.FeedItemBase;
import com.jiwandroidpiz.chuctsalloy.vdg.R.id;
import com.jiwandroidpiz.chuctsalloy.vdg.R.layout;
import app.textsize.view.TextScaleHelper;
import com.drakeet.multitype.ItemViewBinder;

public final class NewsFeedAdapter extends ItemViewBinder<FeedItemBase, NewsFeedAdapter.NewsViewHolder> {
    /**
     * Reached by every NewsViewHolder through the outer instance and called on each row click.
     */
    public final OnFeedClickedListener onFeedClickedListener;

    public NewsFeedAdapter(OnFeedClickedListener onFeedClickedListener) {
        Intrinsics.checkNotNullParameter(onFeedClickedListener, "onFeedClickedListener");
        this.onFeedClickedListener = onFeedClickedListener;
    }

    /**
     * Here you must return an instantiation of the Holder that belongs in the View item corresponding to the Feed.
     */
    @Override
    public NewsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        itemView = inflater.inflate(layout.nf__item_new_feed_1, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(R.layou…ew_feed_1, parent, false)");
        return new NewsViewHolder(itemView);
    }

    /**
     * Here, the assembly function of the specified Holder is defined
     */
    @Override
    public void onBindViewHolder(NewsViewHolder holder, FeedItemBase item) {
        Integer position;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // A value of -1 means no current adapter position; the bind is dropped and the row is left
        // as it was.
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

    public final class NewsViewHolder extends BaseFeedViewHolder {
        /**
         * One helper per holder, created in the constructor and reused across binds.
         */
        public final TextScaleHelper exposureTracker;
        public final TextView dateView;
        public final TextView fromView;
        public final ImageView imageView;
        public final TextView titleView;

        public NewsViewHolder(View itemView) {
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
            this.exposureTracker = new TextScaleHelper();
            final NewsFeedAdapter newsFeedAdapter = NewsFeedAdapter.this;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Null before the first bind, so early clicks are ignored.
                    Object tag = NewsViewHolder.this.getTag();
                    FeedItemBase feedItemBase = tag instanceof FeedItemBase ? (FeedItemBase) tag : null;
                    if (feedItemBase == null) {
                        return;
                    }
                    newsFeedAdapter.getOnFeedClickedListener().onFeedClicked(feedItemBase, view);
                }
            });
            // Image takes 133/360 of the screen width with a 0.56 aspect ratio
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            // Without layout params, the size from the layout file is kept. The sizing runs once
            // per holder, not per bind.
            if (lp != null) {
                // Multiplying before dividing keeps integer precision. A 1080-pixel screen gives
                // 1080 * 133 / 360 = 399 wide and round(399 * 0.56) = round(223.44) = 223 high.
                lp.width = ScreenSize.INSTANCE.screenWidth() * 133 / 360;
                lp.height = MathKt.roundToInt(lp.width * 0.56f);
                imageView.setLayoutParams(lp);
            }
        }

        public final void bind(FeedItemBase item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            item.bindView(this.itemView);
            // Set before the views are filled so the click handler always sees the item now on
            // display, even after recycling.
            setTag(item);
            this.titleView.setText(item.getTitle());
            this.fromView.setText(item.getSource());
            this.dateView.setText(item.getDate());
            List<FeedItem> images = item.getImages();
            ImageView it = this.imageView;
            // With no images the view is hidden, and the helper is not applied.
            it.setVisibility(images.isEmpty() ? View.GONE : 0);
            if (!images.isEmpty()) {
                // Only the first image is loaded, then the helper is bound to the whole row view;
                // this repeats on every bind that has an image.
                images.get(0).loadInto(it);
                View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                this.exposureTracker.bindItem(itemView);
            }
        }
    }
}
