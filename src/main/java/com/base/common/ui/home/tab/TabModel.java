package com.base.common.ui.home.tab;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

/**
 * One bottom tab: its type (the key the bar and the broadcasts use), icon, title, the source of
 * its fragment and the fragment once loaded. A tab without a fragment source has nothing to show.
 */
public final class TabModel {
    private final String type;
    private final int icon;
    private final CharSequence title;
    private final Observable<Fragment> fragmentProvider;
    /**
     * The only mutable field. It is null until the tab's fragment is loaded or set.
     */
    private Fragment fragment;
    private final boolean enabled;

    public TabModel(String type, int icon, CharSequence title, Observable<Fragment> fragmentProvider, Fragment fragment, boolean enabled) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.fragmentProvider = fragmentProvider;
        // The fragment may be passed in already made, in which case the provider is not needed.
        this.fragment = fragment;
        this.enabled = enabled;
    }

    public final String getType() { return type; }
    public final int getIcon() { return icon; }
    public final CharSequence getTitle() { return title; }
    public final boolean isEnabled() { return enabled; }
    /** No tab asks for dark status-bar icons: each keeps the light style. */
    public final boolean isStatusBarDark() { return false; }

    public final Fragment getFragment() { return fragment; }
    public final void setFragment(Fragment fragment) { this.fragment = fragment; }

    /** The fragment source; null for a disabled tab or one without a source. */
    public final Observable<Fragment> createFragment() {
        // A disabled tab returns null even when it has a provider.
        return enabled ? fragmentProvider : null;
    }
}
