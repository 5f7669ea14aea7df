/*
 * Binds a view tree with a ConstraintLayout root to seven child views found by id, and hands them
 * to the superclass, which stores them as fields. The short constructor has the library walk the
 * tree into an eight-slot array. The long constructor casts each slot and then marks the binding
 * dirty. The layout declares no variables or observed fields, so a rebind only clears the dirty
 * flag.
 */
package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.ChangeBgIds;
import androidx.databinding.DataBindingComponent;

public class FolderPhotoBinding extends ChangeBgFragmentGalleryBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, which gives eight slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ChangeBgIds.rl_top_bar, 1);
        sViewsWithIds.put(ChangeBgIds.btn_back, 2);
        sViewsWithIds.put(ChangeBgIds.ll_folder, 3);
        sViewsWithIds.put(ChangeBgIds.title, 4);
        sViewsWithIds.put(ChangeBgIds.down_image, 5);
        sViewsWithIds.put(ChangeBgIds.photo_list, 6);
        sViewsWithIds.put(ChangeBgIds.change_bg_photo_ad, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings clears it.
     * The constructor's invalidateAll sets the value to 1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public FolderPhotoBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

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

    public FolderPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 2 comes first and
        // slot 1 comes sixth. If a slot number in sViewsWithIds changes, its cast here must change
        // with it.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageButton) bindings[2], (android.widget.FrameLayout) bindings[7], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the library can later look the binding up from
        // that view.
        setRootTag(root);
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
