/*
 * Binds a layout with no variables on top of GuideBaseBinding. The first constructor maps the view
 * tree into a four-slot array, and the second passes the views to the base, keeps the root itself,
 * then sets the dirty flag and requests a rebind. mDirtyFlags, guarded by synchronized(this), is
 * set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.lib.common.ViewIds;

public class GuideDialogBinding extends GuideBaseBinding {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps three view IDs to slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.guideMainIv, 1);
        sViewsWithIds.put(ViewIds.guideBtn, 2);
        sViewsWithIds.put(ViewIds.guideCloseTv, 3);
    }

    /**
     * Kept here because GuideBaseBinding has no field for the root layout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * -1 makes the binding count as pending from the moment it is created.
     */
    public long mDirtyFlags = -1;

    public GuideDialogBinding (DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    public GuideDialogBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the button, text and image in that order, which is slots 2, 3 and 1.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
        // Slot 0 is filled from the root view itself, so it is the layout's ConstraintLayout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // Any nonzero value, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are ignored.
        return false;
    }
}
