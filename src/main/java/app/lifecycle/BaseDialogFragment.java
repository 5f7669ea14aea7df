/*
 * Base dialog fragment that builds its content view once and hands the same View back on each
 * later onCreateView. It ignores show requests while already added, and creates its
 * ComponentViewModel only on first access.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import app.view.ViewRemover;
import app.viewmodel.ComponentViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public abstract class BaseDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment {
    /**
     * Holds the ComponentViewModel, built on the first getValue with this fragment as its owner.
     */
    public final Lazy viewModelLazy$delegate;
    /**
     * Emptied in onDestroyView; stays null until something assigns it, and clearViewCache skips it
     * then.
     */
    public HashMap viewCache;
    /**
     * Survives onDestroyView, because only viewCache is cleared there, so a recreated view reuses
     * this instance.
     */
    public View cachedView;

    public abstract View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState);

    public final CoroutineScope getLifecycleScope() {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = this.cachedView;
        if (view != null) {
            // The kept view may still be attached to the old container; it is detached first so
            // the new container can add it.
            ViewRemover.removeFromParent(view);
            return view;
        } else {
            // Only the first call reaches createContentView; its result is stored and returned in
            // one step.
            return cachedView = this.createContentView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void show( FragmentManager manager,  String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        // Skipping the call when already added keeps a second show from adding the same fragment
        // twice.
        if (!this.isAdded()) {
            super.show(manager, tag);
        }

    }

    @Override
    public void showNow( FragmentManager manager,  String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        if (!this.isAdded()) {
            super.showNow(manager, tag);
        }

    }

    @Override
    public int show( FragmentTransaction transaction,  String tag) {
        Intrinsics.checkParameterIsNotNull(transaction, "transaction");
        // Returns 0 instead of a back-stack id when the dialog is already added and no commit
        // happens.
        return !this.isAdded() ? super.show(transaction, tag) : 0;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass, clearing only the map; cachedView is kept for the next
        // onCreateView.
        this.clearViewCache();
    }

    public BaseDialogFragment() {
        this.viewModelLazy$delegate = LazyKt.lazy(new Function0<ComponentViewModel>() {
            @Override
            public ComponentViewModel invoke() {
                return new ComponentViewModel(BaseDialogFragment.this);
            }
        });
    }
}
