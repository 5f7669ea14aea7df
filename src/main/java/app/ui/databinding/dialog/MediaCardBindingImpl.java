/*
 * Binds a seven-slot layout, a ConstraintLayout root plus six id-tagged views, to the
 * MediaCardBinding constructor and keeps the root in rootLayout. Construction maps the views,
 * passes them up in the superclass order, tags the root with this binding and marks it dirty. The
 * layout has no variables or observable fields, so executeBindings only resets dirtyFlags and
 * writes to no view.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.ui.ViewIds;

public class MediaCardBindingImpl extends MediaCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root takes slot 0, so mediaLyt is slot 1 and btn_close is slot 6, which is why
     * mapBindings is asked for 7 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.mediaLyt, 1);
        sViewsWithIds.put(ViewIds.media, 2);
        sViewsWithIds.put(ViewIds.logo, 3);
        sViewsWithIds.put(ViewIds.title, 4);
        sViewsWithIds.put(ViewIds.subTitle, 5);
        sViewsWithIds.put(ViewIds.btn_close, 6);
    }
    // views
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;
    public MediaCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MediaCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6], the btn_close view, comes first because btnClose is the first view
        // parameter of MediaCardBinding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings reports true until
        // that rebind runs.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
