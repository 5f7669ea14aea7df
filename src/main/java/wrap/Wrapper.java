package wrap;

import androidx.fragment.app.Fragment;

import app.video.content.api.page.PageWrap;

/** Hands a provider's page on as a plain PageWrap, so callers see nothing of its type. */
public final class Wrapper {
    private Wrapper() {
    }

    public static PageWrap wrap(PageWrap page) {
        // getFragment is forwarded on each call, not cached, so the wrapper returns whatever page
        // returns at that time.
        return new PageWrap() {
            @Override
            public Fragment getFragment() {
                return page.getFragment();
            }
        };
    }
}
