/*
 * Concrete binding for the part 3 layout. It has no includes, no variables and no observed fields.
 * Its work is to map four views by id into a five-slot array and pass them to the parent. It also
 * keeps a one-bit dirty flag so pending state is reported and cleared across rebinds, and
 * executeBindings does nothing but clear that flag.
 */
package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.camera.feature.changebg.ChangeBgIds;

/**
 * CHANGE BACKGROUND 模块 - 图片编辑部分3 - 绑定实现类
 * 
 * 提供了 View 和数据之间的绑定关系的实现。
 */
public class ChangeBgEditImagePart3BindingImpl extends ChangeBgEditImagePart3Binding {

    /**
     * Null because the layout includes no other layouts, so mapBindings processes no includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are filled by view id, and slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ChangeBgIds.tv_share_tip, 1);
        sViewsWithIds.put(ChangeBgIds.btn_go_on_edit, 2);
        sViewsWithIds.put(ChangeBgIds.btn_share_picture, 3);
        sViewsWithIds.put(ChangeBgIds.change_bg_edit_ad, 4);
    }

    public final ConstraintLayout mboundView0;

    /**
     * -1 sets every bit until invalidateAll in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ChangeBgEditImagePart3BindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public ChangeBgEditImagePart3BindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root,
                0,
                (androidx.appcompat.widget.AppCompatButton) bindings[2],
                (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (FrameLayout) bindings[4],
                (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only invalidation bit; hasPendingBindings stays true until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id because this layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
