/*
 * Base activity that creates one ComponentViewModel bound to itself on first use and exposes its
 * state. It also drops the saved fragment state when saving instance state.
 */
package app.lifecycle;

import android.os.Bundle;

import app.viewmodel.ComponentViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppActivity  extends BaseActivity {
    public final Lazy viewModelLazy$delegate;

    /**
     * The state type T is chosen by the caller, so a mismatched T only fails where the value is
     * used.
     */
    public <T> ComponentViewModel.StateRef<T> getSharedState() {
        return this.getViewModel().getState();
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        // Removing the support library's fragment key keeps a recreated activity from restoring
        // its fragments out of this bundle.
        outState.remove("android:support:fragments");
    }

    public final ComponentViewModel getViewModel() {
        Lazy delegate = this.viewModelLazy$delegate;
        return (ComponentViewModel)delegate.getValue();
    }

    public AppActivity() {
        // The view model is built on the first getViewModel call, not during construction, so it
        // receives a fully constructed activity.
        this.viewModelLazy$delegate = LazyKt.lazy(new Function0<ComponentViewModel>() {
            @Override
            public ComponentViewModel invoke() {
                return new ComponentViewModel(AppActivity.this);
            }
        });
    }
}
