/*
 * Contract for reading app state, the current activity, foreground status, time and count.
 */
package app.runtime;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface AppStateProvider {
    LiveData<Integer> getStateLive();

    Activity getActivity();

    boolean isForeground();

    long getTimeMillis();

    int getCount();
}
