/*
 * Supplies CateFeedLoader instances from three injected providers of tab category, context and app
 * id. get() reads the providers and passes their values to newInstance(), which can also be called
 * directly with plain values. create() is only a static way to build the factory.
 */
package feed.baidu.cpu.ui;

import android.content.Context;

/**
 * Builds a fresh CateFeedLoader on every get(), reading all three providers each time, so nothing is
 * shared between calls.
 */
public final class FeedItemFactory implements javax.inject.Provider<CateFeedLoader> {
    public final javax.inject.Provider<String> tabCateProvider;

    public final javax.inject.Provider<Context> contextProvider;

    public final javax.inject.Provider<String> appIdProvider;

    public FeedItemFactory(javax.inject.Provider<String> tabCateProvider,
                           javax.inject.Provider<Context> contextProvider,
                           javax.inject.Provider<String> appIdProvider) {
        this.tabCateProvider = tabCateProvider;
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
    }

    @Override
    public CateFeedLoader get() {
        // The providers are read in the order tab category, context, app id, which matches the
        // parameter order of newInstance().
        return newInstance(tabCateProvider.get(), contextProvider.get(), appIdProvider.get());
    }

    public static FeedItemFactory create(javax.inject.Provider<String> tabCateProvider,
                                         javax.inject.Provider<Context> contextProvider,
                                         javax.inject.Provider<String> appIdProvider) {
        return new FeedItemFactory(tabCateProvider, contextProvider, appIdProvider);
    }

    public static CateFeedLoader newInstance(String tabCate, Context activity, String appId) {
        return new CateFeedLoader(tabCate, activity, appId);
    }
}
