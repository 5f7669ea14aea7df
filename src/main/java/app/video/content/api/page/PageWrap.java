package app.video.content.api.page;

import androidx.fragment.app.Fragment;

/** A content page prepared by a video provider; its fragment is made when asked for. */
public interface PageWrap {
    /**
     * Declaring RuntimeException does not force callers to catch it.
     */
    Fragment getFragment() throws RuntimeException;
}
