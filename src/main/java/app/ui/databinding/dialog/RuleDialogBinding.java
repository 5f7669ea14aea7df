/*
 * Binds a no-variable layout through DialogBaseBinding. The first constructor maps the view tree
 * into five slots, and the second hands four views to the base, keeps the outer root here, tags
 * the root and invalidates. mDirtyFlags, synchronized on this, is set by invalidateAll, cleared by
 * executeBindings and tested by hasPendingBindings.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.lib.common.ViewIds;

public class RuleDialogBinding extends DialogBaseBinding {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Slot 1 is an inner container view with its own ID; the outer root fills slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.ruleRootView, 1);
        sViewsWithIds.put(ViewIds.ruleTitle, 2);
        sViewsWithIds.put(ViewIds.ruleContent, 3);
        sViewsWithIds.put(ViewIds.ruleCloseIv, 4);
    }

    /**
     * Holds the outer root from slot 0, separate from the inner ConstraintLayout in slot 1 that
     * goes to the base.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Starting at -1 means the binding is pending as soon as it exists.
     */
    public long mDirtyFlags = -1;

    public RuleDialogBinding (DataBindingComponent bindingComponent, View root) {
        // Five slots: the outer root and four mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    public RuleDialogBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is image, content text, inner layout and title, which is slots 4, 3, 1 and 2.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The outer root's tag served only for mapping; setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either the initial -1 or the value 1 from invalidateAll remains.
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
}
