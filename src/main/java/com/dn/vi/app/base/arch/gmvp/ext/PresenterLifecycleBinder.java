/*
 * Connects a presenter to an androidx lifecycle: once added as an observer, it calls
 * presenter.subscribe on ON_CREATE and presenter.unsubscribe on ON_DESTROY, then removes itself.
 * Both public fields must be set before events arrive, and the binder does not register itself.
 */
package com.dn.vi.app.base.arch.gmvp.ext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.imaging.lifecycle.LifecycleListener;

public final class PresenterLifecycleBinder implements LifecycleListener, LifecycleObserver {
    public LifecycleOwner lifecycleOwner;
    public LifecycleListener presenter;

    /**
     * Reads lifecycleOwner on each call, so it fails if the owner was never assigned.
     */
    public final Lifecycle lifecycle() {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        return lifecycle;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        presenter.subscribe();

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        presenter.unsubscribe();
        // Runs after the presenter has unsubscribed, and removes this binder from the owner's
        // lifecycle.
        lifecycle().removeObserver(this);
    }
}
