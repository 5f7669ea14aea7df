/*
 * Binds a CashProgressLayout to its dialog views. Each of the layout's four observable fields owns
 * one registration slot and one dirty bit; setProgressLayout and invalidateAll set wider bits and
 * request a rebind, which later runs executeBindings. That method snapshots and clears the bits,
 * re-reads only the fields whose masks were hit, derives drawables, visibilities and bar values,
 * and writes only the views tied to those masks. Progress drives the icons and both bars, mode the
 * visibilities and count background, max progress the second bar's max, and the max string the
 * count text.
 */
package app.ui.databinding.dialog;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import app.ui.AnimationItem;
import app.ui.BR;

public class CashProgressBinding extends ProgressLayoutDialogBinding  {

    /**
     * Both are null, so there are no included layouts and no view is looked up by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * The root ConstraintLayout, taken from binding slot 0.
     */
    public final ConstraintLayout rootLayout;

    public CashProgressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots: slot 0 is the root and slots 1 to 8 are the child views
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CashProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches localFieldId 0 to 3 in onFieldChange and the four
        // updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (ProgressBar) bindings[2]
            , (ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.closeImage.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.messageText.setTag(null);
        this.arrowImage.setTag(null);
        this.firstProgressBar.setTag(null);
        this.secondProgressBar.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then sets the
        // full-rebind bit so the first executeBindings writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, which falls inside every mask checked in executeBindings (0x31,
                // 0x32, 0x34, 0x38 and 0x3f), so all fields are re-read and all views rewritten.
                // Plain assignment drops older bits, which 0x20 covers anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports a pending bind while any dirty bit is set; there are no child bindings to
        // consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProgressLayout(CashProgressLayout ProgressLayout) {
        // The layout is stored in the inherited mProgressLayout before bit 4 is set, so the rebind
        // sees the new object. Bit 4 lies in every field mask, so swapping the layout re-reads and
        // re-registers all four observable fields.
        this.mProgressLayout = ProgressLayout;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.progressLayout);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the progressLayout variable is accepted; any other id returns false so the caller
        // knows it was not handled. A value that is not a CashProgressLayout makes the cast throw.
        if (BR.progressLayout == variableId) {
            setProgressLayout((CashProgressLayout) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the max
        // string, 1 progress, 2 mode and 3 max progress.
        switch (localFieldId) {
            case 0 :
                return onChangeSmax((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMProgress((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeMMode((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeMMaxProgress((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSmax(ObservableField<String> Smax, int fieldId) {
        // Only a whole-object change, which is how ObservableField.set reports itself, marks the
        // field's bit. Any other field id returns false and leaves the bits alone. The three
        // handlers below follow the same rule for bits 1, 2 and 3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMProgress(ObservableField<Integer> MProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMMode(ObservableField<Integer> MMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMMaxProgress(ObservableField<Integer> MMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CashProgressLayout progressLayout = this.mProgressLayout;
        String progressLayoutSMAXValue;
        int progressLayoutMProgressIntValue;
        boolean progressAbove30;
        Drawable closeImageDrawable;
        Drawable iconImageDrawable;
        Drawable arrowImageDrawable;
        int countTextVisibility;
        int modeViewsVisibility;
        Drawable countTextBackground;
        int progressLayoutMMaxProgressIntValue;
    
        // 0x3f covers bits 0 to 5. When none is set nothing is read, and the defaults in the else
        // branch reach no view, because every write below is guarded by a narrower mask.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the max-string bit plus the layout and full-rebind bits. The same pattern of
            // one field bit plus 0x30 gives the masks 0x32, 0x34 and 0x38 below.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> progressLayoutSMAX;
                if (progressLayout != null) {
                    progressLayoutSMAX = progressLayout.getSMAX();
                } else {
                    progressLayoutSMAX = null;
                }
                // Registering slot 0 subscribes to the current field so its later changes reach
                // onChangeSmax. Passing null when there is no layout drops any earlier
                // registration in that slot.
                updateRegistration(0, progressLayoutSMAX);
                if (progressLayoutSMAX != null) {
                    progressLayoutSMAXValue = progressLayoutSMAX.get();
                } else {
                    progressLayoutSMAXValue = null;
                }
            } else {
                progressLayoutSMAXValue = null;
            }
            long progressDirtyFlags = dirtyFlags & 0x32L;
            if (progressDirtyFlags != 0) {
                ObservableField<Integer> progressLayoutMProgress;
                if (progressLayout != null) {
                    progressLayoutMProgress = progressLayout.getMProgress();
                } else {
                    progressLayoutMProgress = null;
                }
                updateRegistration(1, progressLayoutMProgress);
                // safeUnbox turns a missing layout, field or value into 0, so progress is then 0.
                progressLayoutMProgressIntValue = ViewDataBinding.safeUnbox(
                        progressLayoutMProgress != null ? progressLayoutMProgress.get() : null);
                boolean progressAtLeast100 = progressLayoutMProgressIntValue >= 100;
                boolean progressAtLeast30 = progressLayoutMProgressIntValue >= 30;
                progressAbove30 = progressLayoutMProgressIntValue > 30;
                boolean progressAtLeast0 = progressLayoutMProgressIntValue >= 0;
                if (progressDirtyFlags != 0) {
                    // Bits from 0x40 upward only record which branch each condition took. Of
                    // these, only 0x200 (progress above 30) is read again, when the second bar's
                    // value is computed.
                    dirtyFlags |= progressAtLeast100 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= progressAtLeast30 ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (progressAbove30) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= progressAtLeast0 ? 0x800L : 0x400L;
                }
                // Each icon shows the filled drawable once progress reaches its threshold: 100 for
                // the close image, 30 for the icon image and 0 for the arrow image. With progress
                // 45 the arrow and icon are filled and the close image is not; with progress 0
                // only the arrow is filled.
                closeImageDrawable = AppCompatResources.getDrawable(closeImage.getContext(),
                        progressAtLeast100 ? AnimationItem.libcommon_icon_withdraw_cash_fill
                        : AnimationItem.libcommon_icon_withdraw_cash_not_fill);
                iconImageDrawable = AppCompatResources.getDrawable(iconImage.getContext(),
                        progressAtLeast30 ? AnimationItem.libcommon_icon_withdraw_cash_fill
                        : AnimationItem.libcommon_icon_withdraw_cash_not_fill);
                arrowImageDrawable = AppCompatResources.getDrawable(arrowImage.getContext(),
                        progressAtLeast0 ? AnimationItem.libcommon_icon_withdraw_cash_fill
                        : AnimationItem.libcommon_icon_withdraw_cash_not_fill);
            } else {
                // Progress is not dirty here, so these values go unused, because the progress
                // writes below are guarded by the same 0x32 mask.
                closeImageDrawable = null;
                iconImageDrawable = null;
                progressLayoutMProgressIntValue = 0;
                arrowImageDrawable = null;
                progressAbove30 = false;
            }
            long modeDirtyFlags = dirtyFlags & 0x34L;
            if (modeDirtyFlags != 0) {
                ObservableField<Integer> progressLayoutMMode;
                if (progressLayout != null) {
                    progressLayoutMMode = progressLayout.getMMode();
                } else {
                    progressLayoutMMode = null;
                }
                updateRegistration(2, progressLayoutMMode);
                // A null layout, field or value makes the mode 0. That shows the five mode views,
                // keeps the count text visible and gives it the gray background.
                int progressLayoutMModeIntValue = ViewDataBinding.safeUnbox(
                        progressLayoutMMode != null ? progressLayoutMMode.get() : null);
                boolean modeIs0 = progressLayoutMModeIntValue == 0;
                boolean modeIs4 = progressLayoutMModeIntValue == 4;
                boolean modeIs3 = progressLayoutMModeIntValue == 3;
                if (modeDirtyFlags != 0) {
                    dirtyFlags |= modeIs0 ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= modeIs4 ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= modeIs3 ? 0x2000L : 0x1000L;
                }
                // The five mode views are shown only for mode 0, the count text is hidden only for
                // mode 4, and its background is green only for mode 3. Mode 3, for example, hides
                // the five views but shows the count text on green.
                modeViewsVisibility = modeIs0 ? View.VISIBLE : View.GONE;
                countTextVisibility = modeIs4 ? View.GONE : View.VISIBLE;
                countTextBackground = AppCompatResources.getDrawable(countText.getContext(),
                        modeIs3 ? AnimationItem.libcommon_icon_pop_cash_green
                        : AnimationItem.libcommon_icon_pop_cash_gray);
            } else {
                countTextBackground = null;
                countTextVisibility = 0;
                modeViewsVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Integer> progressLayoutMMaxProgress;
                if (progressLayout != null) {
                    progressLayoutMMaxProgress = progressLayout.getMMaxProgress();
                } else {
                    progressLayoutMMaxProgress = null;
                }
                updateRegistration(3, progressLayoutMMaxProgress);
                // A missing max progress becomes 0 and is applied as the second bar's max.
                progressLayoutMMaxProgressIntValue = ViewDataBinding.safeUnbox(
                        progressLayoutMMaxProgress != null ? progressLayoutMMaxProgress.get() : null);
            } else {
                progressLayoutMMaxProgressIntValue = 0;
            }
        } else {
            progressLayoutMMaxProgressIntValue = 0;
            countTextBackground = null;
            countTextVisibility = 0;
            progressLayoutSMAXValue = null;
            closeImageDrawable = null;
            iconImageDrawable = null;
            progressLayoutMProgressIntValue = 0;
            arrowImageDrawable = null;
            modeViewsVisibility = 0;
            progressAbove30 = false;
        }
        long progressDirtyFlags = dirtyFlags & 0x32L;
        // the first bar fills up to 30, the second one takes the rest
        int firstProgress = progressDirtyFlags != 0 ? progressAbove30 ? 30 : progressLayoutMProgressIntValue : 0;
        // Bit 0x200 was set above when progress exceeds 30, and it gives the second bar progress
        // minus 30. Progress 45 yields bars of 30 and 15; progress 20 yields 20 and 0; progress 30
        // yields 30 and 0.
        int secondProgress = progressDirtyFlags != 0
                ? ViewDataBinding.safeUnbox(progressAbove30 ? (dirtyFlags & 0x200L) != 0 ? progressLayoutMProgressIntValue - 30 : 0 : 0)
                : 0;
        if (progressDirtyFlags != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.closeImage, closeImageDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconImageDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowImageDrawable);
                // The bar values are resent only when progress, the layout or the full-rebind bit
                // changed. The second bar's max is set separately under 0x38, so a max-progress
                // change does not resend the progress values.
                this.firstProgressBar.setProgress(firstProgress);
                this.secondProgressBar.setProgress(secondProgress);
        }
        // All mode-dependent writes share mask 0x34, so they run together whenever mode, the
        // layout or the full-rebind bit changes.
        if ((dirtyFlags & 0x34L) != 0) {
                this.closeImage.setVisibility(modeViewsVisibility);
                this.titleText.setVisibility(modeViewsVisibility);
                this.iconImage.setVisibility(modeViewsVisibility);
                this.messageText.setVisibility(modeViewsVisibility);
                this.arrowImage.setVisibility(modeViewsVisibility);
                ViewBindingAdapter.setBackground(this.countText, countTextBackground);
                this.countText.setVisibility(countTextVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                this.secondProgressBar.setMax(progressLayoutMMaxProgressIntValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // The max string is passed as is, so a null string from a missing layout or field
                // goes straight to setText.
                TextViewBindingAdapter.setText(this.countText, progressLayoutSMAXValue);
        }
    }
    // dirty flag: bits 0-3 observable fields, bit 4 progressLayout, bit 5 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
