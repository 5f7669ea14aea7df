/*
 * Dependency-injection component that builds the providers for an ad page and injects their
 * results into an InjectTarget. The Builder takes a required SourceModule and an optional
 * AppModule, then constructs the component. The constructor calls initialize, which creates every
 * provider in dependency order. The feed loader, the ad-event listener and the pager module are
 * wrapped in DoubleCheck, so each is created once per component and then shared. The string,
 * context and adapter providers are not wrapped here. inject pulls the pager module and the
 * listener and stores them on the target through Binder.
 */
package app.news.category.tab;

import android.content.Context;

import javax.inject.Provider;

import feed.baidu.cpu.ui.CateFeedLoader;
import feed.baidu.cpu.ui.FeedItemFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class AdComponent extends PageComponent {
    public Provider<AdListener.AdEvents> listenerProvider;
    public Provider<CateFeedLoader> feedProvider;
    public Provider<String> titleProvider;
    public Provider<String> adProvider;
    public Provider<SourceContext> adapterProvider;
    public Provider<InjectTarget.Module> pagerProvider;
    public Provider<Context> contextProvider;

    /**
     * The marker is unused; this overload only delegates to the two-argument constructor.
     */
    public AdComponent(SourceModule sourceModule, AppModule appModule, kotlin.jvm.internal.DefaultConstructorMarker defaultMarker) {
        this(sourceModule, appModule);
    }

    public static Builder builder() {
        return new Builder(null);
    }

    @Override
    public void injectMembers(InjectTarget injectTarget) {
        this.inject(injectTarget);
    }

    public final InjectTarget inject(InjectTarget instance) {
        // The pager module is set before the listener. Both come from DoubleCheck providers, so
        // repeated injections receive the same instances.
        Binder.setModule(instance, this.pagerProvider.get());
        Binder.setListener(instance, this.listenerProvider.get());
        return instance;
    }

    public AdComponent(SourceModule sourceModule, AppModule appModule) {
        this.initialize(sourceModule, appModule);
    }

    public final void initialize(SourceModule sourceModule, AppModule appModule) {
        this.adProvider = StringProviderFactory.create(sourceModule);
        this.contextProvider = ContextFactory.of(sourceModule);
        this.titleProvider = StringProvider.create(sourceModule);
        // Reads the three providers assigned just above, so they must be set first. pagerProvider
        // likewise needs the feed, listener and adapter providers to exist already.
        this.feedProvider = DoubleCheck.provider(FeedItemFactory.create(this.adProvider, this.contextProvider, this.titleProvider));
        this.listenerProvider = DoubleCheck.provider(ListenerProvider.create(appModule, AdListenerModule.create()));
        this.adapterProvider = SourceProviderFactory.create(sourceModule);
        this.pagerProvider = DoubleCheck.provider(InjectPagerFactory.create(this.feedProvider, this.listenerProvider, this.adapterProvider));
    }

    public static final class Builder {
        public SourceModule contextModule;
        public AppModule appModule;

        public Builder() {
        }

        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setContextModule(SourceModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public PageComponent build() {
            // Throws if setContextModule was never called. A missing appModule instead falls back
            // to a new default instance.
            Preconditions.checkBuilderRequirement(this.contextModule, SourceModule.class);
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            return new AdComponent(this.contextModule, this.appModule, null);
        }

        public Builder(kotlin.jvm.internal.DefaultConstructorMarker defaultMarker) {
            this();
        }
    }
}
