/*
 * Binds the lottery red packet fragment layout, which declares no variables, to typed view
 * references. mapBindings fills a five-slot array with the root at slot 0 and the four ids from
 * viewsWithIds at slots 1 to 4. The second constructor passes slots 1 to 4 to
 * LotteryRedPacketFragmentBinding and keeps slot 0 as rootLayout. One dirty flag, set at
 * construction and by invalidateAll and cleared by executeBindings, is what hasPendingBindings
 * reports.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.common.library.ViewIds;

public class LotteryRedPacketBindingImpl extends LotteryRedPacketFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * For example lottery_red_packet_open_btn maps to slot 4, which the constructor casts to
     * LottieAnimationView.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.lottery_red_packet_iv, 1);
        viewsWithIds.put(ViewIds.lottery_red_packet_tv, 2);
        viewsWithIds.put(ViewIds.lottery_red_packet_close_iv, 3);
        viewsWithIds.put(ViewIds.lottery_red_packet_open_btn, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public LotteryRedPacketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public LotteryRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slot 3 comes first; each cast must
        // match the view at its slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag before setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only resets the flag to 0.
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
        // The field count is 0, so no observable change is handled.
        return false;
    }

}
