/*
 * Binds a ConstraintLayout root that holds a TabLayout and a RecyclerView found by id, passing
 * both to IAdActivity. mapBindings fills a three-slot array, which is cast in slot order. The
 * constructor marks the binding dirty, and executeBindings clears the mark because nothing else
 * needs binding.
 */
package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.ChangeBgIds;
import androidx.databinding.DataBindingComponent;

public class ThumbnailTabBinding extends IAdActivity {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 hold tab_layout and thumbnail_recycle_view. Slot 0 is the root, so three slots
     * are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ChangeBgIds.tab_layout, 1);
        sViewsWithIds.put(ChangeBgIds.thumbnail_recycle_view, 2);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public ThumbnailTabBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1, replacing the all-ones starting value, and then requests a
            // rebind.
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
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    public ThumbnailTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 fills tabLayout and slot 2 fills recyclerView in IAdActivity.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures the first frame runs executeBindings once, after which hasPendingBindings
        // reports false.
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
