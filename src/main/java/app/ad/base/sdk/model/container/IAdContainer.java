package app.ad.base.sdk.model.container;

import android.app.Activity;
import android.view.ViewGroup;

/** Where an ad is placed: the hosting activity (if known) and the parent view. */
public interface IAdContainer {
    /**
     * Callers must handle a null activity; getParent is the view the ad goes into.
     */
    Activity getActivity();

    ViewGroup getParent();
}
