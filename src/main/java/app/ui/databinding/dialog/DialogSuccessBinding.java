/*
 * Binds a success dialog layout that has no data variables, mapping the root and ten views for
 * SucDialogBinding's constructor. The public constructor has mapBindings fill an eleven-slot
 * array, slot 0 being the root and slots 1 to 10 coming from viewsWithIds, casts each slot into
 * the super call, and keeps slot 0 as rootLayout. dirtyFlags is the only binding state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * binding's lock.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import app.game.module.main.ViewIds;

public class DialogSuccessBinding extends SucDialogBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        // Slot numbers must line up with the casts below: dial_suc_ad is slot 10 and is cast to
        // FrameLayout, so changing its view type or slot breaks the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.dial_suc_root, 1);
        viewsWithIds.put(ViewIds.dial_suc_count_down_tv, 2);
        viewsWithIds.put(ViewIds.dial_suc_close, 3);
        viewsWithIds.put(ViewIds.dial_suc_title, 4);
        viewsWithIds.put(ViewIds.dial_suc_sub_title, 5);
        viewsWithIds.put(ViewIds.dial_suc_double_btn, 6);
        viewsWithIds.put(ViewIds.dial_suc_my_gold_num_tv, 7);
        viewsWithIds.put(ViewIds.dial_suc_double_anim, 8);
        viewsWithIds.put(ViewIds.dial_suc_big_gold_icon, 9);
        viewsWithIds.put(ViewIds.dial_suc_ad, 10);
    }

    public DialogSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is root slot 0 plus the ten IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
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

    public DialogSuccessBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[10], (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[8],
                (AppCompatButton) bindings[6], (MySelfGoldView) bindings[7], (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every field, including
        // rootLayout, is assigned.
        invalidateAll();
    }

}
