/*
 * Binds a no-variable layout made of a RelativeLayout root and a ProgressBar, through
 * ProgressDialogBinding. The first constructor maps the tree into two slots, and the second passes
 * both views up, clears the root tag, attaches the binding and invalidates. mDirtyFlags under
 * synchronized(this) tracks whether a rebind is pending.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.lib.common.ViewIds;

public class LoadingBinding extends ProgressDialogBinding {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Holds a single entry, placing the progress bar in slot 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.loading_pb, 1);
    }

    public long mDirtyFlags = -1;

    public LoadingBinding (DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the progress bar at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    public LoadingBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to RelativeLayout, so this layout's root must be a RelativeLayout or the
        // cast throws ClassCastException.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[0], (android.widget.ProgressBar) bindings[1]);
        // rootLayout comes from the superclass, which received bindings[0] as the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
