/*
 * Provider that hands each get() call to the SourceContext's provideString, so a null string fails
 * at once instead of being injected.
 */
package app.news.category.tab;

import dagger.internal.Preconditions;

public final class StringProviderFactory implements javax.inject.Provider {
    public final SourceContext provider;

    @Override
    public String get() {
        return providesString(provider);
    }

    public static StringProviderFactory create(SourceContext provider) {
        return new StringProviderFactory(provider);
    }

    public static String providesString(SourceContext instance) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when
        // provideString returns null.
        return (String) Preconditions.checkNotNull(instance.provideString(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public StringProviderFactory(SourceContext provider) {
        this.provider = provider;
    }
}
