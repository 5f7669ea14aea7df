package app.news.category.tab;

import dagger.internal.Preconditions;

public final class StringProviderFactory implements javax.inject.Provider {
    public final AdStatusSwitchMap provider;

    @Override
    public String get() {
        return providesString(provider);
    }

    /**
     * Each call builds a new factory; get() asks the provider again every time.
     */
    public static StringProviderFactory create(AdStatusSwitchMap provider) {
        return new StringProviderFactory(provider);
    }

    public static String providesString(AdStatusSwitchMap instance) {
        // A null string from the provider fails here with a NullPointerException instead of being
        // injected.
        return (String) Preconditions.checkNotNull(instance.provideString(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public StringProviderFactory(AdStatusSwitchMap provider) {
        this.provider = provider;
    }
}
