/*
 * Binds the dial fragment layout using a six-slot array. Slot 0 is the root and slot 1 is the
 * scroll container, which holds the included lottery_layout_lottery layout in slot 2. Slots 3 to 5
 * come from the id table. The included binding is registered as a contained binding, so
 * invalidation, pending checks, execution and lifecycle owner all pass from this parent to the
 * child. Dirty bit 0x4 marks a full invalidation, and 0x1 marks a change the child reports.
 */
package lottery.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.module.lottery.main.BR;
import app.module.lottery.main.LayoutIds;
import app.module.lottery.main.ViewIds;
import app.lottery.viewmodel.LotteryViewModel;
import androidx.lifecycle.LifecycleOwner;

public class LotteryFragmentDialBindingImpl extends LotteryFragmentDialBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The six slots match the count passed to mapBindings. The include is declared on parent
        // slot 1, and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            1
            , new String[] {"lottery_layout_lottery"}
            , new int[] {2}
            , new int[] {LayoutIds.lottery_layout_lottery});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.lottery_status_bar, 3);
        sViewsWithIds.put(ViewIds.lottery_toolbar, 4);
        sViewsWithIds.put(ViewIds.lottery_anim_iv, 5);
    }

    public LotteryFragmentDialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LotteryFragmentDialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that setContainedBinding fills with the
        // included binding just below.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (LotteryActivityBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.setContainedBinding(lotteryLayoutBinding);
        this.rootLayout.setTag(null);
        this.contentScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so that a full rebind reaches the views of the included
        // layout.
        lotteryLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (lotteryLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // The child's bindings run in the same pass, after this binding has cleared its own flags.
        executeBindingsOn(lotteryLayoutBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lotteryLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variable that can be set by id.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLotteryLayout((LotteryActivityBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1 and returns true, which requests a rebind. Any
     * other field id from the child is ignored.
     */
    public final boolean onChangeLotteryLayout(LotteryActivityBinding LotteryLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(LotteryViewModel listener) {
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
