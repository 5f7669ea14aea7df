package com.dn.vi.app.scaffold;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;

/** Result observer for a fragment whose result is the code of the button (or event) it reports. */
public class BtnInterfaceObserver extends ReactiveFragmentResultObserver<Integer> {
    public BtnInterfaceObserver(Fragment owner) {
    }

    /** Adds the fragment over the container and returns the codes it reports. */
    public Observable<Integer> show(FragmentManager manager, int containerId, String tag, Fragment fragment) {
        // Added as a plain fragment, not through dialog.show, so onResult has no dialog to dismiss
        // for it.
        manager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
        return results;
    }

    /**
     * A click is passed on as a result; only subscribers present at that moment receive it.
     */
    public void onClick(int code) {
        onResult(code);
    }
}
