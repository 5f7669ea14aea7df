/*
 * Binds a ConstraintLayout root that holds a single RecyclerView found by id. mapBindings fills a
 * two-slot array: the root at 0 and the list at 1. The constructor passes the list to the
 * superclass and marks the binding dirty. A rebind only clears that mark.
 */
package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.ChangeBgIds;
import androidx.databinding.DataBindingComponent;

public class RecycleViewBinding extends ChangeBgFragmentTabBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ChangeBgIds.recycle_view, 1);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public RecycleViewBinding(DataBindingComponent bindingComponent, View root) {

        // Two slots, because one id plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding stale before asking the library to schedule a later
            // executeBindings pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock matches the one in invalidateAll and executeBindings, so the flag is read
            // consistently across threads.
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    public RecycleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView must really sit in the tree under recycle_view, or the cast fails.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
