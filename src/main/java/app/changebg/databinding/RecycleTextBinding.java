/*
 * Binds a ConstraintLayout root that holds a RecyclerView and a TextView, found by id and stored
 * by the superclass. A three-slot array from mapBindings is cast in slot order. The constructor
 * sets the dirty flag, and executeBindings clears it with nothing else to bind.
 */
package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.ChangeBgIds;
import androidx.databinding.DataBindingComponent;

public class RecycleTextBinding extends ChangeBgThumbnailFragmentBinding {

    /**
     * Named includes rather than sIncludes. The null value means the layout has no included
     * layouts to map.
     */
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ChangeBgIds.recycle_view, 1);
        sViewsWithIds.put(ChangeBgIds.tv_test, 2);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public RecycleTextBinding(DataBindingComponent bindingComponent, View root) {

        // Three slots: the root at 0, recycle_view at 1 and tv_test at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Pending only while the flag is nonzero. That holds from construction, or from an
            // invalidateAll call, until the next executeBindings.
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    public RecycleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the casts do follow slot order: slot 1 first, then slot 2.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.TextView) bindings[2]);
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
