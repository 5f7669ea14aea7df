/*
 * Binds the main screen layout, which holds a pager and a bottom navigation bar. mapBindings fills
 * a three-slot array from viewIdMap: slot 0 is the root, slot 1 the pager and slot 2 the bottom
 * tab. These are passed to PagerBindingBase in its parameter order. With no variables or observed
 * fields, the binding only tracks a dirty flag under this object's lock, which invalidateAll sets
 * and executeBindings clears.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;

public class MainBinding extends PagerBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(app.core.main.ui.ViewIds.pager, 1);
        // These indexes must match the casts in the three-argument constructor.
        viewIdMap.put(app.core.main.ui.ViewIds.bottom_tab, 2);
    }
    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows PagerBindingBase: bottom tab, root layout, pager. This
        // differs from the slot order.
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ViewPager) bindings[1]
            );
        // rootLayout is assigned in the superclass constructor, so it can only be used after super
        // returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Asks the framework for a binding pass after the flag is set outside the lock.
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
        // No observable fields are registered, so this always declines.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending state, and nothing else is bound.
            this.dirtyFlags = 0;
        }
    }
}
