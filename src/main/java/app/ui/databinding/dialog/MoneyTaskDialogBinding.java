/*
 * Binds a money-task dialog layout that has no variables and no observable fields, so the binding
 * only maps its eight views and tracks one rebind flag. The constructor maps the views by id,
 * passes seven of them to the superclass, keeps the root ConstraintLayout and calls invalidateAll.
 * executeBindings then only clears the flag, because there is nothing to write.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ViewIds;

public class MoneyTaskDialogBinding extends MoneyTaskDialogBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id is mapped to the binding slot that mapBindings fills with that view; slot
        // 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.dialog_money_task_root, 1);
        sViewsWithIds.put(ViewIds.dialog_money_task_content_tv, 2);
        sViewsWithIds.put(ViewIds.dialog_money_task_await_tv, 3);
        sViewsWithIds.put(ViewIds.dialog_money_task_progress_layout, 4);
        sViewsWithIds.put(ViewIds.dialog_money_task_tip_tv, 5);
        sViewsWithIds.put(ViewIds.dialog_money_task_btn, 6);
        sViewsWithIds.put(ViewIds.dialog_close_iv, 7);
    }
    
    public final ConstraintLayout rootLayout;

    public MoneyTaskDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MoneyTaskDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never handles a field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.mc.cpyr.lib_common.widgets.CashProgressLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It keeps hasPendingBindings true until executeBindings
                // runs.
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
        // Clearing the flag is the whole bind, so after invalidateAll and one rebind nothing is
        // left pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
