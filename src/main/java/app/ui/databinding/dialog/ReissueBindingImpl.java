/*
 * Binds the reissue dialog layout, which declares no variables, to typed view references.
 * mapBindings fills an eight-slot array, with the root at slot 0 and the seven viewsWithIds
 * entries at 1 to 7. The second constructor passes all eight slots to ReissueBinding, which stores
 * slot 0 as rootLayout, so the root must be a ConstraintLayout. One dirty flag is set by
 * construction and invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.ui.common.library.ViewIds;

public class ReissueBindingImpl extends ReissueBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * For example reissueCloseIv maps to slot 7, cast to AppCompatImageView as the superclass's
     * closeIv argument.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.reissueMainIv, 1);
        viewsWithIds.put(ViewIds.reissueTips, 2);
        viewsWithIds.put(ViewIds.reissueTitle, 3);
        viewsWithIds.put(ViewIds.reissueAwardTv, 4);
        viewsWithIds.put(ViewIds.reissueBtnIv, 5);
        viewsWithIds.put(ViewIds.reissueBtnTv, 6);
        viewsWithIds.put(ViewIds.reissueCloseIv, 7);
    }
    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public ReissueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public ReissueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the rootLayout argument, so the superclass has assigned it before
        // the tag is cleared below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the root tag; setRootTag then tags the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, leaving a binding pending until
        // executeBindings runs.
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
            // Non-zero means a rebind is still pending, from construction or an invalidateAll
            // call.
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
