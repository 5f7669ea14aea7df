/*
 * Binds a layout that has no variables. The first constructor maps the view tree into an
 * eight-slot array, and the second hands the typed views to GiftBigDialogBinding, then marks the
 * binding dirty and asks for a rebind. mDirtyFlags is the shared state, guarded by
 * synchronized(this): invalidateAll sets it to 1, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.lib.common.ViewIds;

public class GiftBigDialogBinding2 extends GiftBigDialogBinding {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 holds the root, so the IDs use
     * slots 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.gift_big_bg_iv, 1);
        sViewsWithIds.put(ViewIds.gift_big_close_iv, 2);
        sViewsWithIds.put(ViewIds.gift_big_gold_num_tv, 3);
        sViewsWithIds.put(ViewIds.gift_big_title, 4);
        sViewsWithIds.put(ViewIds.gift_big_my_gold_tv, 5);
        sViewsWithIds.put(ViewIds.gift_big_btn, 6);
        sViewsWithIds.put(ViewIds.gift_big_fyt, 7);
    }

    /**
     * Starts at -1, which has all bits set, so hasPendingBindings already returns true before the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    public GiftBigDialogBinding2 (DataBindingComponent bindingComponent, View root) {
        // The size 8 covers the root at index 0 plus the seven mapped IDs; sIncludes is null
        // because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    public GiftBigDialogBinding2 (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the order the superclass parameters expect, not in index order: for example
        // bindings[6] is the button and bindings[0] is the root ConstraintLayout.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (android.widget.FrameLayout) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (com.mc.cpyr.lib_common.widgets.MySelfGoldView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // The root's layout tag is needed only while mapping; setRootTag then stores this binding
        // on the root view so the binding can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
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
            // Nothing is bound here, so clearing the flag is the whole rebind.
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
        // The local field count passed to the superclass is 0, so no observable field is tracked
        // and no change triggers a rebind.
        return false;
    }
}
