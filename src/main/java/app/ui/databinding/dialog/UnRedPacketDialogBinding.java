/*
 * Binds a no-variable layout through CashProgressBinding2. The first constructor maps the view
 * tree into seven slots, and the second hands six views to the superclass, keeps the outer root
 * here, links the binding to the root and invalidates. mDirtyFlags is the only shared state,
 * written by invalidateAll and executeBindings and read by hasPendingBindings, always under
 * synchronized(this).
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.lib.common.ViewIds;

public class UnRedPacketDialogBinding extends CashProgressBinding2 {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Slot 1 is an inner container with its own ID, distinct from the outer root at slot 0; slots
     * 2 to 6 are its child views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.dialog_un_red_packet_root, 1);
        sViewsWithIds.put(ViewIds.dialog_un_red_packet_content_tv, 2);
        sViewsWithIds.put(ViewIds.dialog_un_red_packet_progress_layout, 3);
        sViewsWithIds.put(ViewIds.dialog_un_red_packet_tip_tv, 4);
        sViewsWithIds.put(ViewIds.dialog_un_red_packet_btn, 5);
        sViewsWithIds.put(ViewIds.dialog_close_iv, 6);
    }

    /**
     * Holds bindings[0], the outer root, not the inner ConstraintLayout passed to the superclass.
     */
    public final ConstraintLayout rootLayout;

    /**
     * -1 makes hasPendingBindings true right after construction.
     */
    public long mDirtyFlags = -1;

    public UnRedPacketDialogBinding (DataBindingComponent bindingComponent, View root) {
        // Seven slots: the outer root and six mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    public UnRedPacketDialogBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is close button, button, content text, progress layout, inner root
        // and tip text, which is slots 6, 5, 2, 3, 1 and 4.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageButton) bindings[6], (androidx.appcompat.widget.AppCompatButton) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (com.mc.cpyr.lib_common.widgets.CashProgressLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag mattered only during mapping; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later, which then clears the flag.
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
            // Resetting to 0 is all a rebind does, since the layout binds no expressions.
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
        // Reached only after executeBindings has cleared the flag.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
