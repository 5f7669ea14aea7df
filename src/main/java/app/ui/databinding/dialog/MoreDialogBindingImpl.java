/*
 * Maps a layout of a ConstraintLayout root and nine id-tagged views into a ten-slot array and
 * keeps the root in rootLayout. The constructor passes the nine views to the superclass, tags the
 * root with this binding and calls invalidateAll, which sets one dirty bit and requests a rebind.
 * The layout has no variables or observable fields, so setVariable and onFieldChange always return
 * false, and executeBindings only clears dirtyFlags.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.ui.ViewIds;

/**
 * Binding for the "more" dialog layout; it extends DialogCashProgressBinding and passes nine views to its
 * constructor, ordered by that constructor's parameters rather than by slot.
 */
public class MoreDialogBindingImpl extends DialogCashProgressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is its slot: dialog_more_content is slot 1 and dialog_more_ad_layout is slot
     * 9, with slot 0 left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.dialog_more_content, 1);
        sViewsWithIds.put(ViewIds.dialog_more_countdown_tv, 2);
        sViewsWithIds.put(ViewIds.dialog_more_close_iv, 3);
        sViewsWithIds.put(ViewIds.dialog_more_gold_layout, 4);
        sViewsWithIds.put(ViewIds.dialog_more_gold_tv, 5);
        sViewsWithIds.put(ViewIds.dialog_more_btn, 6);
        sViewsWithIds.put(ViewIds.dialog_more_gold_num_tv, 7);
        sViewsWithIds.put(ViewIds.dialog_header_iv, 8);
        sViewsWithIds.put(ViewIds.dialog_more_ad_layout, 9);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x1.
     */
    public long dirtyFlags = -1;
    public MoreDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MoreDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header image in bindings[8] comes first and the CardView in bindings[9] second; a
        // view whose type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.mc.cpyr.lib_common.widgets.MySelfGoldView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        // Runs under the same lock as invalidateAll, so a concurrent invalidation is either
        // cleared here or sets the flag again afterwards and requests another rebind.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
