/*
 * Binds a ConstraintLayout root and six id-tagged views into a seven-slot array, passes the six
 * views to the RedPacketDialogBinding constructor and keeps the root in rootLayout. After it tags
 * the root with this binding, it calls invalidateAll, which sets one dirty bit and requests a
 * rebind. The layout has no variables or observable fields, so executeBindings only clears that
 * bit.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.ui.ViewIds;

public class RedPacketDialogBindingImpl extends RedPacketDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers here are slots in the mapped array: dialog_close_iv is slot 6, and bindings[0]
     * is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.dialog_red_packet_reward_tv, 1);
        sViewsWithIds.put(ViewIds.dialog_red_packet_total_tv, 2);
        sViewsWithIds.put(ViewIds.dialog_red_packet_progress_layout, 3);
        sViewsWithIds.put(ViewIds.dialog_red_packet_tip_tv, 4);
        sViewsWithIds.put(ViewIds.dialog_red_packet_btn, 5);
        sViewsWithIds.put(ViewIds.dialog_close_iv, 6);
    }
    // views
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;
    public RedPacketDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RedPacketDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, so bindings[6] goes first as an
        // AppCompatImageButton, and bindings[3] must be a CashProgressLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.mc.cpyr.lib_common.widgets.CashProgressLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings clears the flag; sIncludes is null,
        // so there are no included bindings to check.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered, since the superclass was given a local field count of
     * 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
