/*
 * Binds the lottery red packet success layout, which declares no variables, to typed view
 * references. mapBindings fills a seven-slot array with the root at slot 0 and the six ids from
 * viewsWithIds at slots 1 to 6. The second constructor passes slots 1 to 6 to
 * LotteryRedPacketSucBinding and keeps slot 0 as rootLayout. One dirty flag, set at construction
 * and by invalidateAll and cleared by executeBindings, is what hasPendingBindings reports.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.common.library.ViewIds;

public class LotteryRedPacketSucBindingImpl extends LotteryRedPacketSucBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * red_packet_suc_my_gold_tv maps to slot 6, which the constructor casts to MySelfGoldView as
     * the last superclass argument.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.lottery_red_packet_suc_iv, 1);
        viewsWithIds.put(ViewIds.lottery_red_packet_suc_close_iv, 2);
        viewsWithIds.put(ViewIds.lottery_red_packet_suc_num_tv, 3);
        viewsWithIds.put(ViewIds.lottery_red_packet_suc_title, 4);
        viewsWithIds.put(ViewIds.lottery_red_packet_suc_next_btn, 5);
        viewsWithIds.put(ViewIds.red_packet_suc_my_gold_tv, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public LotteryRedPacketSucBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public LotteryRedPacketSucBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slot 2 comes first and each cast
        // must match the view at that slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.mc.cpyr.lib_common.widgets.MySelfGoldView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // There are no expressions to evaluate, so a pass only clears the flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the -1 the field starts with before
            // the constructor sets 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so this never handles a change.
        return false;
    }

}
