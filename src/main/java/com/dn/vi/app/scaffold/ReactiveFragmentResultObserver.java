package com.dn.vi.app.scaffold;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Shows a fragment and hands back the results it posts as an Observable. A dialog shown through
 * show(manager, tag, dialog) is dismissed once it has posted its result.
 */
public class ReactiveFragmentResultObserver<T> {
    /**
     * Nothing is replayed to late subscribers, and the subject is never completed.
     */
    protected final PublishSubject<T> results = PublishSubject.create();
    private DialogFragment dialog;

    /**
     * A second show replaces the tracked dialog; only the latest one is dismissed.
     */
    public Observable<T> show(FragmentManager manager, String tag, DialogFragment dialog) {
        this.dialog = dialog;
        dialog.show(manager, tag);
        return results;
    }

    public void onResult(T result) {
        results.onNext(result);
        if (dialog != null) {
            // Allows state loss so a result after the state is saved doesn't throw; clearing the
            // field stops later results from dismissing again.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }
}
