/*
 * Only passes the listener up; row creation, binding and click handling all come from
 * ImageFeedAdapter.
 */
package app.feed.adapter;

/** Binder for video items: a news row whose click opens the video's page. */
public final class VideoFeedAdapter extends ImageFeedAdapter {
    public VideoFeedAdapter(OnFeedClickedListener onFeedClickedListener) {
        super(onFeedClickedListener);
    }
}
