/*
 * Provider for the ad-event listener. Each get takes a ListenerHolder from the wrapped provider,
 * lets the ListenerModule inject into it, and returns it cast to AdListener.AdEvents. AdComponent
 * wraps this provider in DoubleCheck, so within a component it runs once.
 */
package app.news.category.tab;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ListenerProvider implements Provider {
    public final Provider<ListenerHolder> provider;
    public final ListenerModule module;

    public ListenerProvider(ListenerModule module, Provider<ListenerHolder> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AdListener.AdEvents provideListener(ListenerModule module, ListenerHolder listener) {
        module.inject(listener);
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        // Throws ClassCastException if the holder does not implement AdEvents.
        return (AdListener.AdEvents) listener;
    }

    public static ListenerProvider create(ListenerModule module, Provider<ListenerHolder> listener) {

        return new ListenerProvider(module, listener);
    }

    @Override
    public AdListener.AdEvents get() {
        return ListenerProvider.provideListener(this.module, this.provider.get());
    }
}
