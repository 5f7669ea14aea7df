package com.kit.ad.banner.loader.container;

import android.view.ViewGroup;

/** The view group a banner ad is shown in. */
public final class AdContainer {
    private final ViewGroup view;

    private AdContainer(ViewGroup view) {
        this.view = view;
    }

    /**
     * Wraps the view group as given, with no check, so a null view comes back as null from
     * getView().
     */
    public static AdContainer of(ViewGroup view) {
        return new AdContainer(view);
    }

    public ViewGroup getView() {
        return view;
    }
}
