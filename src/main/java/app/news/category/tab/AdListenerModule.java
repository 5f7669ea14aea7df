package app.news.category.tab;

import javax.inject.Provider;

/** Provides a new ad listener each time. */
public final class AdListenerModule {
    private AdListenerModule() {
    }

    public static Provider<ListenerHolder> create() {
        // Every get builds a fresh holder, so pages never share a tag.
        return ListenerHolder::new;
    }
}
