/*
 * Holds a process-wide BiFunction that builds a Fragment from an Integer and a RouteConfig, set
 * and read through INSTANCE. RouteConfig bundles a FeedConfig with fixed cache and preload flags
 * and a mutable selected flag.
 */
package app.newsfeed.tab;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.functions.BiFunction;

import app.config.model.FeedConfig;

public final class FragmentRouter {
    /**
     * Static, so every caller shares one factory; it stays null until setFragmentFactory is
     * called.
     */
    public static BiFunction<Integer, RouteConfig, Fragment> fragmentFactory;
    public static final FragmentRouter INSTANCE = new FragmentRouter();

    public final void setFragmentFactory(BiFunction<Integer, RouteConfig, Fragment> factory) {
        fragmentFactory = factory;
    }

    public final BiFunction<Integer, RouteConfig, Fragment> getFragmentFactory() {
        return fragmentFactory;
    }

    public static final class RouteConfig {
        /**
         * The only mutable field of RouteConfig; it starts false and changes only through
         * setSelected.
         */
        public boolean selected;
        public final FeedConfig config;
        public final boolean cacheEnabled;
        public final boolean preload;

        public RouteConfig(FeedConfig feedConfig, boolean cacheEnabled, boolean preload) {
            this.config = feedConfig;
            this.cacheEnabled = cacheEnabled;
            this.preload = preload;
        }

        public final boolean isCacheEnabled() {
            return cacheEnabled;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final boolean isSelected() {
            return selected;
        }

        public final boolean isPreload() {
            return preload;
        }

        public final FeedConfig getConfig() {
            return config;
        }
    }
}
