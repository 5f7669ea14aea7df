package feed.baidu.cpu.ui;

import android.content.Context;

/**
 * Builds a fresh AdItemRender on every get(), reading all three providers each time, so nothing is
 * shared between calls.
 */
public final class FeedItemFactory implements oO0oOOoo.oOOoo0o.oOOOo0o0<AdItemRender> {
    public final oO0oOOoo.oOOoo0o.oOOOo0o0<String> tabCateProvider;

    public final oO0oOOoo.oOOoo0o.oOOOo0o0<Context> contextProvider;

    public final oO0oOOoo.oOOoo0o.oOOOo0o0<String> appIdProvider;

    public FeedItemFactory(oO0oOOoo.oOOoo0o.oOOOo0o0<String> tabCateProvider,
                           oO0oOOoo.oOOoo0o.oOOOo0o0<Context> contextProvider,
                           oO0oOOoo.oOOoo0o.oOOOo0o0<String> appIdProvider) {
        this.tabCateProvider = tabCateProvider;
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
    }

    @Override
    public AdItemRender get() {
        // Providers are read in constructor order: tab category, context, then app id.
        return newInstance(tabCateProvider.get(), contextProvider.get(), appIdProvider.get());
    }

    public static FeedItemFactory create(oO0oOOoo.oOOoo0o.oOOOo0o0<String> tabCateProvider,
                                         oO0oOOoo.oOOoo0o.oOOOo0o0<Context> contextProvider,
                                         oO0oOOoo.oOOoo0o.oOOOo0o0<String> appIdProvider) {
        return new FeedItemFactory(tabCateProvider, contextProvider, appIdProvider);
    }

    /**
     * The context is passed straight through and kept by the render for its whole life.
     */
    public static AdItemRender newInstance(String tabCate, Context activity, String appId) {
        return new AdItemRender(tabCate, activity, appId);
    }
}
