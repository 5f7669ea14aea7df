/*
 * Binds the home layout, which has no variables of its own and one observed part: the included
 * header binding. The static tables tell mapBindings which view goes into which of 9 array slots.
 * The constructor hands those slots to the parent's fields, links the header, and marks everything
 * dirty. The bits in mDirtyFlags decide hasPendingBindings, and executeBindings clears them and
 * runs the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.clean.ui.home.BR;
import app.clean.ui.home.CleanupViewIds;

public class HomeBinding extends HomeBaseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root goes in 0, the header include in 1, and the id-mapped views in 2 to
        // 8.
        sIncludes = new IncludedLayouts(9);
        // The include sits under the root view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(
                0,
                new String[] {"open_include_header"},
                new int[] {1},
                new int[] {app.clean.base.BaseLayoutIds.open_include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CleanupViewIds.title_setting_iv, 2);
        sViewsWithIds.put(CleanupViewIds.title_remind_iv, 3);
        sViewsWithIds.put(CleanupViewIds.scroll_view, 4);
        sViewsWithIds.put(CleanupViewIds.content_layout, 5);
        sViewsWithIds.put(CleanupViewIds.home_recycler, 6);
        sViewsWithIds.put(CleanupViewIds.biz_recycler, 7);
        sViewsWithIds.put(CleanupViewIds.jump_recycler, 8);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the filled slot array used by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with the header as field 0. Slots are cast
        // in the parent's parameter order, so slot 7, biz_recycler, comes first.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (app.clean.base.databinding.OpenIncludeHeaderBinding) bindings[1]
            , (com.vellafen.baselib.view.selector.SelectorImageView) bindings[3]
            , (com.vellafen.baselib.view.selector.SelectorImageView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Links the header as a child binding, so the header's rebind requests go through this
        // binding.
        setContainedBinding(this.includeHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full rebind. During construction it overwrites the
                // field initializer's all-ones value, because initializers run before the
                // constructor body.
                mDirtyFlags = 0x2L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.clean.base.databinding.OpenIncludeHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.clean.base.databinding.OpenIncludeHeaderBinding ViewModel
            , int fieldId) {
        // Only a whole-object change of the header, BR._all, sets flag 0 (0x1); any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includeHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
