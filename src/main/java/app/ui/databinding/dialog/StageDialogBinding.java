/*
 * Binds a no-variable layout through DialogGoldBinding. The first constructor maps the tree into
 * five slots, and the second gives four views to the superclass, keeps the root ConstraintLayout
 * here, attaches the binding to the root and invalidates. mDirtyFlags, guarded by
 * synchronized(this), tracks whether executeBindings still has to run.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.lib.common.ViewIds;

public class StageDialogBinding extends DialogGoldBinding {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Four view IDs map to slots 1 to 4, leaving 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.stageMainIv, 1);
        sViewsWithIds.put(ViewIds.stageMainTitle, 2);
        sViewsWithIds.put(ViewIds.stageOpenBtn, 3);
        sViewsWithIds.put(ViewIds.stageCloseIv, 4);
    }

    /**
     * Set from slot 0, the root view of the layout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * -1 has every bit set, so the binding counts as pending before the constructor finishes.
     */
    public long mDirtyFlags = -1;

    public StageDialogBinding (DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    public StageDialogBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is close image, main image, title, button, which is slots 4, 1, 2
        // and 3.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was used only to find the root while mapping; clearing it leaves setRootTag to
        // link the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later rebind pass.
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
            // No expressions to evaluate, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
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
        // Field count 0 means no observed fields and no rebinds from field changes.
        return false;
    }
}
