package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.ChangeBgIds;
import oO0OOo0O.oOOOO00.o0oOo0_2;

/**
 * Binds a layout whose only bound child is a list, held in the ChangeBgFragmentTabBinding field.
 */
public class RecycleViewBinding extends ChangeBgFragmentTabBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only one id is registered, so the bindings array has just the root at 0 and the list at
        // 1.
        sViewsWithIds.put(ChangeBgIds.recycle_view, 1);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public RecycleViewBinding(o0oOo0_2 bindingComponent, View root) {

        // Two slots cover the root and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    @Override
    public void o00OO0() {
        synchronized (this) {
            // One bit marks the whole binding as stale, since it has no variables.
            dirtyFlags = 1;
        }
        oooo0oo0();
    }

    @Override
    public void oOOOoooo() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean oo0ooO0o() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    public RecycleViewBinding(o0oOo0_2 bindingComponent, View root, Object[] bindings) {
        // The number of local fields is 0, so onFieldChange is never needed and returns false.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once binding is done.
        this.rootLayout.setTag(null);
        oooO0Ooo(root);
        o00OO0();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
