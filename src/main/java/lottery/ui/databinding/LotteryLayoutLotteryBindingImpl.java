/*
 * Binds the included lottery layout. Four view ids map to slots 1 to 4, mapBindings fills a
 * five-slot array, and slot 0 becomes the root ConstraintLayout. Since the layout has no variables
 * or observed fields, mDirtyFlags is the only binding state. invalidateAll sets it to 0x1 and
 * requests a rebind, and executeBindings clears it to zero under the same lock that
 * hasPendingBindings reads it with.
 */
package lottery.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.module.lottery.main.ViewIds;

public class LotteryLayoutLotteryBindingImpl extends LotteryLayoutLotteryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lottery_red_packet_title, 1);
        sViewsWithIds.put(ViewIds.lottery_list_iv, 2);
        sViewsWithIds.put(ViewIds.lottery_ad, 3);
        sViewsWithIds.put(ViewIds.lottery_activity_tip_title, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LotteryLayoutLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five slots cover the root at 0 and the four id slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LotteryLayoutLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x1 and schedules the first binding pass.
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

    /**
     * No field is observed, so a change notification never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
