/*
 * Binds an open-red-packet dialog layout that declares no variables and no observable fields. The
 * constructor maps six views, five found by id and the root in slot 0, hands them to
 * DialogCountDownBinding as typed views and then calls invalidateAll. executeBindings only clears
 * the single dirty bit, so binding never writes to any view.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewIds;

public class OpenRedPacketBinding extends DialogCountDownBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5. mapBindings places the root in slot 0, which makes six slots in
        // all.
        sViewsWithIds.put(ViewIds.openRedPacketMainIv, 1);
        sViewsWithIds.put(ViewIds.openRedPacketAwardMoneyTv, 2);
        sViewsWithIds.put(ViewIds.openRedPacketBtn, 3);
        sViewsWithIds.put(ViewIds.openRedPacketTv, 4);
        sViewsWithIds.put(ViewIds.openRedPacketCloseIv, 5);
    }

    public OpenRedPacketBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public OpenRedPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, because the layout registers no observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.mc.cpyr.lib_common.widgets.CountDownCloseView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. hasPendingBindings reports true until executeBindings
                // clears it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every change report is declined.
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
            // There are no expressions to evaluate, so resetting the flag completes the bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
