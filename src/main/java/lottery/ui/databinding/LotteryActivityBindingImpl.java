/*
 * Turns an inflated lottery activity layout into a typed binding. A static table assigns ten view
 * ids to slots 1 to 10, and mapBindings fills an eleven-slot array from the root view. The
 * constructor then casts those slots into the fields of LotteryActivityBinding, with slot 0 as the
 * root ConstraintLayout. With no variables or observed fields, mDirtyFlags is the only binding
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the object's lock.
 */
package lottery.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.module.lottery.main.ViewIds;

public class LotteryActivityBindingImpl extends LotteryActivityBinding  {

    /**
     * This is null because this layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lottery_tip_title, 1);
        sViewsWithIds.put(ViewIds.lottery_foot_iv, 2);
        sViewsWithIds.put(ViewIds.lottery_dial_iv, 3);
        sViewsWithIds.put(ViewIds.lottery_pointer_iv, 4);
        sViewsWithIds.put(ViewIds.lottery_pointer_anim, 5);
        sViewsWithIds.put(ViewIds.lottery_red_packet_title, 6);
        sViewsWithIds.put(ViewIds.lottery_list_iv, 7);
        sViewsWithIds.put(ViewIds.lottery_list_view, 8);
        sViewsWithIds.put(ViewIds.lottery_ad, 9);
        sViewsWithIds.put(ViewIds.lottery_activity_tip_title, 10);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LotteryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 11 covers slot 0 for the root plus the ten id slots from sViewsWithIds, so
        // slot 10 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LotteryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This records the binding on the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones. It replaces that
        // value with the single bit 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The flags are cleared without touching any view, because the layout has no binding
     * expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variable that can be set by id.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every bit starts set, so hasPendingBindings reports true until executeBindings resets the
     * value to zero.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
