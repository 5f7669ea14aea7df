/*
 * Binds a pager screen: a ConstraintLayout root plus eight child views found by id, all stored as
 * fields by the superclass. mapBindings fills a nine-slot array, and the long constructor casts
 * each slot into the superclass parameter it belongs to. No variables exist, so the dirty flag is
 * the only state. invalidateAll sets it, and executeBindings clears it.
 */
package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.ChangeBgIds;
import androidx.databinding.DataBindingComponent;

public class ImagePagerBinding extends ChangeBgFragmentModelShowBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8 and the root takes slot 0, which is why mapBindings is asked for
     * 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ChangeBgIds.btn_back, 1);
        sViewsWithIds.put(ChangeBgIds.title, 2);
        sViewsWithIds.put(ChangeBgIds.image_view_pager, 3);
        sViewsWithIds.put(ChangeBgIds.btn_arr_left, 4);
        sViewsWithIds.put(ChangeBgIds.btn_arr_right, 5);
        sViewsWithIds.put(ChangeBgIds.cl_btn, 6);
        sViewsWithIds.put(ChangeBgIds.tv_model_show_tips, 7);
        sViewsWithIds.put(ChangeBgIds.btn_now_use, 8);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public ImagePagerBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * There is nothing to write into views, because setVariable accepts no variable. This pass
     * only zeroes the flag so that hasPendingBindings returns false.
     */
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

    public ImagePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is not slot order: slot 4 (btn_arr_left) is passed first, and slot 1
        // (btn_back) is passed third. Any cast must match the view type in the inflated layout, or
        // a ClassCastException is thrown.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageButton) bindings[4], (androidx.appcompat.widget.AppCompatImageButton) bindings[5], (androidx.appcompat.widget.AppCompatImageButton) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.viewpager2.widget.ViewPager2) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[7]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests sees a complete
        // binding.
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
