/*
 * Concrete binding for a layout whose only mapped view is a root FrameLayout, with no variables
 * and nothing observed. The dirty flag only reports pending work: the constructor marks it dirty,
 * hasPendingBindings stays true until executeBindings clears it, and there are no views to update
 * in between.
 */
package app.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBindingImpl extends ContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludesHolder = null;

    public static final SparseIntArray sIncludes = null;

    /**
     * Starts with all bits set and is reset to 1 by invalidateAll during construction.
     */
    public long dirtyFlags = -1L;

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View inflateRoot) {
        // There is one binding slot: index 0 holds the root FrameLayout, which the other
        // constructor casts and hands to the superclass.
        this(bindingComponent, inflateRoot, mapBindings(bindingComponent, inflateRoot, 1, sIncludesHolder, sIncludes));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View inflateRoot, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false, since no
        // observable is ever registered.
        super(bindingComponent, inflateRoot, 0, (FrameLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(inflateRoot);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
