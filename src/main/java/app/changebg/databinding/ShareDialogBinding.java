/*
 * Binds a share dialog whose root is a LinearLayout, not a ConstraintLayout, holding five child
 * views found by id. mapBindings fills a six-slot array. The constructor passes those slots to the
 * superclass in its own order and then marks the binding dirty. With no variables, executeBindings
 * just clears the flag.
 */
package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.ChangeBgIds;
import androidx.databinding.DataBindingComponent;

public class ShareDialogBinding extends ChangeBgDialogShareBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ChangeBgIds.layout_share, 1);
        sViewsWithIds.put(ChangeBgIds.share_text, 2);
        sViewsWithIds.put(ChangeBgIds.btn_share_weixin, 3);
        sViewsWithIds.put(ChangeBgIds.btn_share_pyq, 4);
        sViewsWithIds.put(ChangeBgIds.share_cancel, 5);
    }

    public long dirtyFlags = -1L;
    /**
     * Typed LinearLayout because the cast of slot 0 below assumes that root type. A different root
     * view in the layout would throw a ClassCastException.
     */
    public final LinearLayout rootLayout;


    public ShareDialogBinding(DataBindingComponent bindingComponent, View root) {

        // Six slots: the root plus the five ids mapped at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    public ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes first and slot 3 second; slot 1 is cast only to View. Slots 5 and 2 are both
        // taken as TextViews.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[3], (android.view.View) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the root tag is set, so the first scheduled pass finds the binding fully
        // built.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
