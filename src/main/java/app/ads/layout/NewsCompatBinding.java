/*
 * Concrete binding for a layout with no variables and no observed fields, so it tracks only one
 * dirty bit. The constructor maps a single view, takes it as the LinearLayout root, clears its tag
 * and marks everything dirty; executeBindings then only clears the flag.
 */
package app.ads.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NewsCompatBinding extends NewsBaseBinding {
    public static final SparseIntArray sIncludes = null;
    public static final ViewDataBinding.IncludedLayouts sViewsWithIds = null;
    /**
     * Starts at -1 with all bits set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1;

    public NewsCompatBinding(DataBindingComponent component, View root) {
        // The 1 is the number of views to map, and bindings[0] becomes the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sViewsWithIds, sIncludes));
    }

    public NewsCompatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the same lock that hasPendingBindings and executeBindings use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists here.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
