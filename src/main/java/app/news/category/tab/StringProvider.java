/*
 * Provider that returns the string from SourceModule.provideSource. It calls the module again on
 * each get and rejects a null result with a NullPointerException.
 */
package app.news.category.tab;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StringProvider implements Provider {
    public final SourceModule source;

    public StringProvider(SourceModule source) {
        this.source = source;
    }

    public static String provideSource(SourceModule module) {
        String source = module.provideSource();
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }

    /**
     * AdComponent uses this factory for its title provider; the module's value is not cached here.
     */
    public static StringProvider create(SourceModule source) {

        return new StringProvider(source);
    }

    @Override
    public String get() {
        return StringProvider.provideSource(this.source);
    }
}
