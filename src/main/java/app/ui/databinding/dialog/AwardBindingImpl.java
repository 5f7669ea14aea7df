/*
 * Binds the award dialog layout, which declares no variables, to typed view references. The
 * two-argument constructor has mapBindings fill an 11-slot array, with the root at slot 0 and each
 * id from viewsWithIds at its mapped slot. The three-argument constructor then hands slots 1 to 10
 * to AwardDialogBinding and keeps slot 0 as rootLayout2. Binding state is one dirty flag:
 * construction and invalidateAll set it and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.common.library.ViewIds;

public class AwardBindingImpl extends AwardDialogBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; for example ViewIds.awardAd goes to
     * slot 10, which the constructor casts to FrameLayout as the superclass's first view argument.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.awardBg, 1);
        viewsWithIds.put(ViewIds.awardDialogRoot, 2);
        viewsWithIds.put(ViewIds.awardTitle, 3);
        viewsWithIds.put(ViewIds.awardSubTitle, 4);
        viewsWithIds.put(ViewIds.awardBtnIv, 5);
        viewsWithIds.put(ViewIds.awardMyselfMoney, 6);
        viewsWithIds.put(ViewIds.awardCloseView, 7);
        viewsWithIds.put(ViewIds.awardBtnTv, 8);
        viewsWithIds.put(ViewIds.awardGoldIv, 9);
        viewsWithIds.put(ViewIds.awardAd, 10);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public AwardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 11 is the root plus the ten mapped ids, so slots 0 to 10 all exist for the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    public AwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order, so each cast must match
        // the type of the view found at that slot.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.mc.cpyr.lib_common.widgets.CountDownCloseView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then tags the root view with this binding.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write consistent with the reads and writes in hasPendingBindings and
        // executeBindings on other threads.
        synchronized(this) {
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
        synchronized(this) {
            // With no variables or expressions there is nothing to apply, so a pass only clears
            // the dirty flag.
            dirtyFlags = 0x0L;
        }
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
        // The local field count is 0, so no observable field is registered and no change is
        // handled.
        return false;
    }

}
