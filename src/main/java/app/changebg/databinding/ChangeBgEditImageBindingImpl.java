/*
 * Implements the image editing binding by coordinating three included bindings, since the layout
 * has no variables of its own. A static table maps binding tags and view ids to slots in a
 * 12-element array that mapBindings fills from the inflated tree, and the constructor hands those
 * slots to the parent. It then marks the includes as contained, invalidates them, passes them the
 * lifecycle owner and executes them on each rebind. mDirtyFlags records pending work as bits, one
 * per include plus one for a full invalidation, and every access synchronizes on this.
 */
package app.changebg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import app.camera.feature.changebg.BR;
import app.camera.feature.changebg.ChangeBgIds;
import app.camera.dispatch.changebg.ChangeBgLayoutIds;

/**
 * CHANGE BACKGROUND 模块 - 图片编辑界面 - 绑定实现类
 * 
 * 提供了 View 和数据之间的绑定关系的实现。
 */
public class ChangeBgEditImageBindingImpl extends ChangeBgEditImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 12 is the slot count: slots 1, 2 and 3 are the rows that hold the includes, and slots 4,
        // 5 and 6 receive the included bindings of part1, part2 and part3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"change_bg_layout_edit_image_part1"},
            new int[] {4},
            new int[] {ChangeBgLayoutIds.change_bg_layout_edit_image_part1});
        sIncludes.setIncludes(2, 
            new String[] {"change_bg_layout_edit_image_part2"},
            new int[] {5},
            new int[] {ChangeBgLayoutIds.change_bg_layout_edit_image_part2});
        sIncludes.setIncludes(3, 
            new String[] {"change_bg_layout_edit_image_part3"},
            new int[] {6},
            new int[] {ChangeBgLayoutIds.change_bg_layout_edit_image_part3});
        // Views resolved by id rather than by binding tag go into slots 7 to 11; slot 0 is the
        // root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ChangeBgIds.btn_back, 7);
        sViewsWithIds.put(ChangeBgIds.title, 8);
        sViewsWithIds.put(ChangeBgIds.ll_stick, 9);
        sViewsWithIds.put(ChangeBgIds.image_sticker, 10);
        sViewsWithIds.put(ChangeBgIds.image_bg, 11);
    }

    public final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the 0x8 bit.
     */
    public long mDirtyFlags = -1L;

    public ChangeBgEditImageBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings walks the view tree once and returns the 12-slot array consumed by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    public ChangeBgEditImageBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 3 local fields match the three includes observed as field ids 0 to 2 in onFieldChange;
        // each cast takes the slot set in the static block, for example imageSticker from slot 10
        // and imageBg from slot 11.
        super(bindingComponent, root,
                3,
                (androidx.appcompat.widget.AppCompatImageButton) bindings[7],
                (IAdActivity) bindings[4],
                (TextButtonsBinding) bindings[5],
                (ChangeBgEditImagePart3Binding) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[11],
                (com.mc.cpyr.molule_change_background.sticker.StickerView) bindings[10],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[9],
                (TextView) bindings[8]);
        // Linking each include as a contained binding lets this binding observe it and drive its
        // rebinds.
        setContainedBinding(this.includePart1);
        setContainedBinding(this.includePart2);
        setContainedBinding(this.includePart3);
        // Clearing the tags removes the binding markers once the views are mapped, leaving the
        // tags free for other use.
        this.llTop.setTag(null);
        this.llBottom.setTag(null);
        this.llMiddle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can find it;
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit, above the per-include bits 0x1, 0x2 and 0x4; only
            // the flag write is locked, and the include calls and requestRebind run outside the
            // lock.
            mDirtyFlags = 0x8L;
        }
        includePart1.invalidateAll();
        includePart2.invalidateAll();
        includePart3.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner so anything it observes follows the lifecycle of this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        includePart1.setLifecycleOwner(lifecycleOwner);
        includePart2.setLifecycleOwner(lifecycleOwner);
        includePart3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has dirty bits or any include has pending work; the checks
            // stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePart1.hasPendingBindings()) {
            return true;
        }
        if (includePart2.hasPendingBindings()) {
            return true;
        }
        if (includePart3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false because this layout declares no variables, so every variable id is
        // rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is part 3, 1 is part 2 and 2 is part 1; any other id is ignored and yields
        // false.
        switch (localFieldId) {
        case 0 :
            return onChangeEditPart3((ChangeBgEditImagePart3Binding) object, fieldId);
        case 1 :
            return onChangeEditPart2((TextButtonsBinding) object, fieldId);
        case 2 :
            return onChangeEditPart1((IAdActivity) object, fieldId);
        }
        return false;
    }
    
    public final boolean onChangeEditPart3(ChangeBgEditImagePart3Binding ChangeBgEditImagePart3, int fieldId) {
        // Only a change to the include's viewModel property marks this binding dirty; for example
        // fieldId == BR.viewModel sets bit 0x1, so mDirtyFlags is nonzero and hasPendingBindings
        // returns true.
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditPart2(TextButtonsBinding TextButtonsLayout, int fieldId) {
        // Same rule as part 3, recorded in bit 0x2.
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditPart1(IAdActivity ChangeBgImgEdtActivityLayout1, int fieldId) {
        // Same rule again, recorded in bit 0x4.
        if (fieldId == BR.viewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change signalled while they bind
            // sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn makes each include bind now, since this layout has no expressions of
        // its own to evaluate.
        ViewDataBinding.executeBindingsOn(includePart1);
        ViewDataBinding.executeBindingsOn(includePart2);
        ViewDataBinding.executeBindingsOn(includePart3);
    }
}
