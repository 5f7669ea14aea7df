/*
 * Adds only a constructor, so creating and binding rows is left to ImageFeedAdapter unchanged.
 */
package app.feed.adapter;

/** Binder for multi-image items: the row shows the first picture. */
public final class GalleryFeedAdapter extends ImageFeedAdapter {
    public GalleryFeedAdapter(OnFeedClickedListener onFeedClickedListener) {
        super(onFeedClickedListener);
    }
}
