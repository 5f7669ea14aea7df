/*
 * Binds a tab item layout that declares no variables. mapBindings walks the root and fills a
 * five-slot array, with slot 0 the root layout and slots 1 to 4 the views keyed in viewIdMap. The
 * constructor hands those slots to ItemTabBase and then marks the binding dirty. dirtyFlags is
 * guarded by this object and is cleared by executeBindings, which has nothing else to bind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ItemTabBinding extends ItemTabBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Each index here must match the cast in the three-argument constructor: 1 icon, 2 title,
        // 3 badge text, 4 badge view.
        viewIdMap.put(app.core.main.ui.ViewIds.item_tab_iv, 1);
        viewIdMap.put(app.core.main.ui.ViewIds.item_tab_tv, 2);
        viewIdMap.put(app.core.main.ui.ViewIds.item_tab_badge_tv, 3);
        viewIdMap.put(app.core.main.ui.ViewIds.item_tab_badge_view, 4);
    }
    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemTabBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root at index 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    public ItemTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. Any non-zero value means a rebind is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so none is accepted.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and after it hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
