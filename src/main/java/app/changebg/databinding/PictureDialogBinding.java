/*
 * Binds a dialog whose ConstraintLayout root holds one TextView and two buttons, found by id and
 * passed to TextButtonsBinding. A four-slot array comes from mapBindings. The constructor maps
 * those slots onto the base's three fields and marks the binding dirty. executeBindings only
 * clears the flag.
 */
package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.ChangeBgIds;
import androidx.databinding.DataBindingComponent;

public class PictureDialogBinding extends TextButtonsBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ChangeBgIds.btn_cancel, 1);
        sViewsWithIds.put(ChangeBgIds.btn_save_picture, 2);
        sViewsWithIds.put(ChangeBgIds.btn_input_picture, 3);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public PictureDialogBinding(DataBindingComponent bindingComponent, View root) {

        // Four slots: the root at 0 plus the three ids mapped at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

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

    public PictureDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2. As a result, firstButton receives btn_input_picture and
        // secondButton receives btn_save_picture.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[3], (androidx.appcompat.widget.AppCompatButton) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, which tells the library this binding takes no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
