/*
 * Binds the phrase wrong-tips dialog layout, which declares no variables, to typed view
 * references. mapBindings fills an eight-slot array with the outer root at slot 0 and the seven
 * ids from viewsWithIds at slots 1 to 7. The second constructor passes slots 1 to 7 to
 * PhraseWrongTipsDialogBinding and keeps slot 0 as rootLayout. One dirty flag, set at construction
 * and by invalidateAll and cleared by executeBindings, is what hasPendingBindings reports.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.common.library.ViewIds;

public class WrongTipsBindingImpl extends PhraseWrongTipsDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * For example wrong_tips_fly maps to slot 7, cast to FrameLayout as the third superclass
     * argument.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.wrong_tips_root_view, 1);
        viewsWithIds.put(ViewIds.wrong_tips_close, 2);
        viewsWithIds.put(ViewIds.wrong_tips_suc_close, 3);
        viewsWithIds.put(ViewIds.wrong_tips_title_tv, 4);
        viewsWithIds.put(ViewIds.wrong_tips_btn, 5);
        viewsWithIds.put(ViewIds.wrong_tips_star_iv, 6);
        viewsWithIds.put(ViewIds.wrong_tips_fly, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public WrongTipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus seven mapped ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public WrongTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is a ConstraintLayout inside the layout, separate from the root at slot 0;
        // arguments follow the superclass's parameter order, so each cast must match its slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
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
            // There are no expressions to evaluate, so a pass only clears the flag.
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
        // The field count is 0, so this never handles a change.
        return false;
    }

}
