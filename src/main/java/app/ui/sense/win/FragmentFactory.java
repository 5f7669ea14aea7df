package app.ui.sense.win;

import androidx.fragment.app.Fragment;

import app.ad.base.sdk.model.item.entity.AdEvent;
import app.common.callback.ResultCallback;

/** Makes the popup fragment of a sense by its name; the fragment reports show, click and close to the callback. */
public final class FragmentFactory {
    public static final FragmentFactory instance = new FragmentFactory();

    public Fragment createFragment(String name, ResultCallback<AdEvent> callback) {
        // Makes a new fragment on each call. The name becomes the popup title, and the callback is
        // held in a field, not the arguments.
        return SensePopupFragment.newInstance(name, callback);
    }
}
