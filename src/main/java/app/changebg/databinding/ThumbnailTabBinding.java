package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.ChangeBgIds;
import oO0OOo0O.oOOOO00.o0oOo0_2;

/**
 * Binds a layout holding a tab strip and a thumbnail list into the IAdActivity fields.
 */
public class ThumbnailTabBinding extends IAdActivity {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the indices read from bindings in the constructor.
        sViewsWithIds.put(ChangeBgIds.tab_layout, 1);
        sViewsWithIds.put(ChangeBgIds.thumbnail_recycle_view, 2);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public ThumbnailTabBinding(o0oOo0_2 bindingComponent, View root) {

        // Three slots cover the root, the tab strip and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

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

    public ThumbnailTabBinding(o0oOo0_2 bindingComponent, View root, Object[] bindings) {
        // A slot holding a view of the wrong type throws a ClassCastException here.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once binding is done, so the tag never reaches runtime code.
        this.rootLayout.setTag(null);
        oooO0Ooo(root);
        // Marks the binding dirty and asks for a rebind straight after construction.
        o00OO0();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
