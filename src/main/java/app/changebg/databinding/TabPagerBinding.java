/*
 * Binds a ConstraintLayout root with a container that holds an included layout, plus a TabLayout
 * and a ViewPager2 found by id. The included layout gets its own binding, which this one drives.
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each pass on to it.
 * Changes reported by the included binding come in through onFieldChange. They set bit 1 of
 * dirtyFlags, while invalidateAll uses bit 2.
 */
package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.BR;
import app.camera.feature.changebg.ChangeBgIds;
import app.camera.dispatch.changebg.ChangeBgLayoutIds;
import app.camera.feature.common.databinding.ChangeBgTabContentBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class TabPagerBinding extends ChangeBgActivityMainBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, the container at 1, the included layout at 2, and the tab
        // strip and pager at 3 and 4.
        sIncludes = new IncludedLayouts(5);
        // the network error layout is included as binding 2 inside the container at binding 1
        sIncludes.setIncludes(1, new String[]{"change_bg_layout_network_error"}, new int[]{2}, new int[]{ChangeBgLayoutIds.change_bg_layout_network_error});
        sViewsWithIds = new SparseIntArray();
        // The two ids take slots 3 and 4 because slots 1 and 2 are already used by the container
        // and the include.
        sViewsWithIds.put(ChangeBgIds.tab_layout, 3);
        sViewsWithIds.put(ChangeBgIds.view_pager, 4);
    }

    /**
     * Bit 1 records a change reported by the included binding; bit 2 is set by invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is replaced by bit 2.
            dirtyFlags = 2;
        }
        // Invalidates the included binding too, so both rebind together.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass. Without this, its views would
        // not update when this binding executes.
        ViewDataBinding.executeBindingsOn(includeToolbar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending if either this binding or the included one has unexecuted work.
        if (includeToolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is treated as the included binding. The count of 1 passed to the
            // superclass reserves exactly one such field.
            case 0:
                return onChangeIncludedBinding((ChangeBgTabContentBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludedBinding(ChangeBgTabContentBinding includeToolbar, int fieldId) {
        // Only this field id sets bit 1 and reports a change. Any other id returns false and
        // leaves the flags alone.
        if (fieldId == BR.INCLUDE_TOOLBAR_NORMAL) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1;
            }
            return true;
        }
        return false;
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ChangeBgTabContentBinding) bindings[2], (android.widget.LinearLayout) bindings[1], (com.google.android.material.tabs.TabLayout) bindings[3], (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        // Must come after the super call, which assigns includeToolbar. It links the included
        // binding to this one as its container.
        this.setContainedBinding(this.includeToolbar);
        // Clears the tag the container carried for mapping. It is now held as a field instead.
        this.llContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
