/*
 * Binds a layout with a ConstraintLayout root and seven id-tagged views to the
 * RedPacketCountdownBinding constructor. It declares no root field of its own: the root is cast
 * and passed up as the last argument, and rootLayout below is the inherited field. After it tags
 * the root and marks itself dirty, it waits for executeBindings, which only clears the flag
 * because the layout has no variables.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.ui.ViewIds;

public class AwardRedPacketDialogBindingImpl extends RedPacketCountdownBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7 after the root in slot 0, which is why mapBindings is asked for
     * an array of 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.awardRedPacketBg, 1);
        sViewsWithIds.put(ViewIds.awardRedPacketCloseView, 2);
        sViewsWithIds.put(ViewIds.AwardRedPacketTitle, 3);
        sViewsWithIds.put(ViewIds.AwardRedPacketSubTitle, 4);
        sViewsWithIds.put(ViewIds.AwardRedPacketMoney, 5);
        sViewsWithIds.put(ViewIds.AwardRedPacketOpenIv, 6);
        sViewsWithIds.put(ViewIds.AwardRedPacketBottomTips, 7);
    }
    public long dirtyFlags = -1;
    public AwardRedPacketDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AwardRedPacketDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the inflated view has another type; for example,
        // bindings[2] must be a CountDownCloseView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.mc.cpyr.lib_common.widgets.CountDownCloseView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tag and then calling setRootTag leaves this binding stored on the root
        // view, where the data binding library looks it up.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
