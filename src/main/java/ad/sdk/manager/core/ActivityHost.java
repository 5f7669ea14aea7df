/*
 * Supplies an Activity and receives view events tagged with a key.
 */
package ad.sdk.manager.core;

import android.app.Activity;
import android.view.View;

public interface ActivityHost {
    void onViewEvent(View view, String key);

    Activity getActivity();
}
