/*
 * Binds a no-variable layout through RedPacketOpenBinding. The first constructor maps the view
 * tree into seven slots, and the second casts each slot to its view type, passes the views to the
 * superclass, tags the root, and finishes by invalidating. mDirtyFlags, locked on this, is the
 * only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests it.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.lib.common.ViewIds;

public class HeaderBinding extends RedPacketOpenBinding {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Each header view ID maps to a slot from 1 to 6; index 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.headerIv, 1);
        sViewsWithIds.put(ViewIds.headerMyMoney, 2);
        sViewsWithIds.put(ViewIds.headerMoneyUnit, 3);
        sViewsWithIds.put(ViewIds.headerMoney, 4);
        sViewsWithIds.put(ViewIds.headerCashWithdraw, 5);
        sViewsWithIds.put(ViewIds.headerBtn, 6);
    }

    /**
     * All bits set at first, so a binding is pending even before invalidateAll.
     */
    public long mDirtyFlags = -1;

    public HeaderBinding (DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root and the six IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    public HeaderBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from the slot order; for example the button is
        // bindings[6] and the first image view is bindings[5], while the root ConstraintLayout is
        // bindings[0].
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        // horizontalione is the root view from slot 0. Its tag is cleared so it is not read again
        // as a binding tag.
        this.horizontalione.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Leaves the new binding dirty, with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; executeBindings resets the whole value to 0.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so this always reports no
        // change.
        return false;
    }
}
