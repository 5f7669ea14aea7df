/*
 * Binds the scan content layout, which has no variables, no included layouts and no observed
 * fields, so all it does is map views. mapBindings fills 11 slots from the id table, with the root
 * in slot 0, and the constructor passes them on in ContentBinding's parameter order. Its one dirty
 * bit records that the views have not been bound yet. executeBindings clears that bit and has
 * nothing else to do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.clean.ui.home.CleanupViewIds;

public class ScanningBinding extends ContentBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CleanupViewIds.content_smart_btn, 1);
        sViewsWithIds.put(CleanupViewIds.scanning_layout, 2);
        sViewsWithIds.put(CleanupViewIds.content_iv, 3);
        sViewsWithIds.put(CleanupViewIds.scanning_size_tv, 4);
        sViewsWithIds.put(CleanupViewIds.scanning_desc_tv, 5);
        sViewsWithIds.put(CleanupViewIds.scanning_unit_tv, 6);
        sViewsWithIds.put(CleanupViewIds.scanning_thing_tv, 7);
        sViewsWithIds.put(CleanupViewIds.scan_layout, 8);
        sViewsWithIds.put(CleanupViewIds.scan_iv, 9);
        sViewsWithIds.put(CleanupViewIds.scan_desc_tv, 10);
    }

    public ScanningBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ScanningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange below never reports a
        // change. The first argument is slot 3, content_iv, matching ContentBinding's contentIv
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) marks the views as needing a bind, which keeps hasPendingBindings
                // true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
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
        // Empty because no fields are observed; every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
