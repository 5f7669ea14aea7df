/*
 * Registers the feed binders on a multi-type list adapter and chooses, per item, which binder
 * draws it. All five binders receive the same click listener. A linker maps each item to a binder
 * class from its type string. News items and unknown types fall back to resolveHolderType, which
 * looks at the image count and the simple-mode flag.
 */
package app.feed.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.news.category.tab.FeedItemBase;
import app.news.category.tab.FeatureFlags;
import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.ItemViewDelegate;
import com.drakeet.multitype.MultiTypeAdapter;

public final class FeedAdapterFactory {

    /**
     * Set up the list adapter with all five feed binders
     */
    public final void setupAdapter(MultiTypeAdapter adapter, OnFeedClickedListener urlOpener) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(urlOpener, "urlOpener");
        // Picks the binder class for a feed from its type
        final class TypeLinker extends Lambda implements Function2 {

            TypeLinker() {
                super(2);
            }

            /**
             * Every class returned here is one of the five binders registered below, so each item
             * maps to a registered binder. For example, type "ad" gives AdFeedAdapter, while
             * "news" and any unrecognized type such as "audio" go through resolveHolderType.
             */
            public final KClass<? extends ItemViewDelegate<FeedItemBase, ?>> selectHolder(int index, FeedItemBase data) {
                Intrinsics.checkNotNullParameter(data, "data");
                String type = data.getType();
                switch (type) {
                    case "video":
                        return Reflection.getOrCreateKotlinClass(VideoFeedAdapter.class);
                    case "image":
                        return Reflection.getOrCreateKotlinClass(ImageFeedAdapter.class);
                    case "news":
                        return FeedAdapterFactory.resolveHolderTypeFor(FeedAdapterFactory.this, data);
                    case "ad":
                        return Reflection.getOrCreateKotlinClass(AdFeedAdapter.class);
                    default:
                        return FeedAdapterFactory.resolveHolderTypeFor(FeedAdapterFactory.this, data);
                }
            }

            @Override
            public Object invoke(Object index, Object data) {
                // Unboxes the position and casts the item handed over by the adapter; an item that
                // is not a FeedItemBase would throw ClassCastException.
                return selectHolder(((Number) index).intValue(), (FeedItemBase) data);
            }
        }
        adapter.register(Reflection.getOrCreateKotlinClass(FeedItemBase.class))
                .to(new NewsFeedAdapter(urlOpener), new GalleryFeedAdapter(urlOpener), new VideoFeedAdapter(urlOpener),
                        new ImageFeedAdapter(urlOpener), new AdFeedAdapter(urlOpener))
                .withKotlinClassLinker(new TypeLinker());
    }

    /**
     * Static bridge that lets the nested linker call resolveHolderType on the given factory.
     */
    public static final KClass resolveHolderTypeFor(FeedAdapterFactory factory, FeedItemBase feed) {
        return factory.resolveHolderType(feed);
    }

    /**
     * Method for determining the type of Holder to be instantiated
     */
    public final KClass<? extends ItemViewBinder<FeedItemBase, ? extends RecyclerView.ViewHolder>> resolveHolderType(FeedItemBase feed) {
        // More than one image selects the gallery layout whatever the mode. With zero or one
        // image, simple mode picks the image layout and otherwise the news layout. For example,
        // three images give GalleryFeedAdapter, and one image with simple mode off gives
        // NewsFeedAdapter.
        if (feed.getImages().size() > 1) {
            return Reflection.getOrCreateKotlinClass(GalleryFeedAdapter.class);
        }
        return !FeatureFlags.INSTANCE.isSimpleMode() ? Reflection.getOrCreateKotlinClass(NewsFeedAdapter.class) : Reflection.getOrCreateKotlinClass(ImageFeedAdapter.class);
    }
}
