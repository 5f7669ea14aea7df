/*
 * Binds a red-packet dialog layout that declares no data variables, so binding work reduces to
 * tracking a dirty flag. The public constructor has mapBindings fill an eight-slot view array,
 * slot 0 being the root and slots 1 to 7 coming from viewsWithIds, then casts each slot into the
 * matching CountDownBinding constructor argument. invalidateAll, executeBindings and
 * hasPendingBindings share dirtyFlags under the binding's own lock.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

import app.game.module.main.ViewIds;

public class AwardDoubleRedPacketBinding extends CountDownBinding {

    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view ID to its slot in the array mapBindings returns; slot numbers must match the
     * casts in the three-argument constructor.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.AwardDoubleRedPacketBg, 1);
        viewsWithIds.put(ViewIds.awardDoubleRedPacketCloseView, 2);
        viewsWithIds.put(ViewIds.AwardDoubleRedPacketTitle, 3);
        viewsWithIds.put(ViewIds.AwardDoubleRedPacketSubTitle, 4);
        viewsWithIds.put(ViewIds.AwardDoubleRedPacketMoney, 5);
        viewsWithIds.put(ViewIds.AwardDoubleRedPacketTips,6);
        viewsWithIds.put(ViewIds.AwardDoubleRedPacketOpenIv,7);
    }

    public AwardDoubleRedPacketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slot 0 for the root plus slots 1 to 7 from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    public AwardDoubleRedPacketBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Each cast must match the layout's view type, e.g. slot 5 (AwardDoubleRedPacketMoney)
        // must be an AppCompatTextView or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6],(AppCompatTextView) bindings[3], (CountDownCloseView) bindings[2], (ConstraintLayout) bindings[0]);
        // rootLayout is the root view handed to the parent binding
        rootLayout.setTag(null);
        // Stores this binding on the root view so data binding can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

}
