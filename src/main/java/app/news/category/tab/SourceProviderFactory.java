/*
 * The provider hands back the very same module instance on every get.
 */
package app.news.category.tab;

import javax.inject.Provider;

/** Provides the page's context module itself. */
public final class SourceProviderFactory {
    private SourceProviderFactory() {
    }

    public static Provider<SourceContext> create(SourceModule module) {
        return () -> module;
    }
}
