/*
 * The returned provider calls all three given providers anew on every get, so each Module it
 * builds holds whatever they hand out at that moment.
 */
package app.news.category.tab;

import javax.inject.Provider;

import feed.baidu.cpu.ui.CateFeedLoader;

/** Builds the page module from the page's loader, ad listener and context module. */
public final class InjectPagerFactory {
    private InjectPagerFactory() {
    }

    public static Provider<InjectTarget.Module> create(Provider<CateFeedLoader> loader,
            Provider<AdListener.AdEvents> events, Provider<SourceContext> source) {
        return () -> new InjectTarget.Module(loader.get(), events.get(), source.get());
    }
}
