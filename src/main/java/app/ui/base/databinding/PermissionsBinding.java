/*
 * Binds a privacy-agreement screen: the view model's agreement text goes into titleView and its
 * privacy text into subTitleView. Setting the view model, or a change in either LiveData, sets a
 * bit in dirtyFlags and schedules a rebind. executeBindings then takes and clears the flags and
 * updates only the views whose bits are set. LiveData slots 0 and 1 are registered during binding,
 * and onFieldChange routes their callbacks to onChangeTitle and onChangeSubTitle.
 */
package app.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BR;
import app.ui.base.ViewIds;
import app.privacy.agreement.PrivacyAgreementViewModel;

public class PermissionsBinding extends PrivacyAgreementBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to their slot in the bindings array. Slots 0 to 2 are not listed here; the
     * constructor reads them as the root layout and two TextViews.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    // bit 0: agreement text, bit 1: privacy text, bit 2: view model, bit 3: everything
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewIdMap.put(ViewIds.text3, 3);
        sViewIdMap.put(ViewIds.content_bottom, 4);
        sViewIdMap.put(ViewIds.permissions, 5);
        sViewIdMap.put(ViewIds.agree, 6);
        sViewIdMap.put(ViewIds.disagree, 7);
    }

    public PermissionsBinding(DataBindingComponent bindingComponent, View inflateRoot) {
        // Eight slots, one for each view the other constructor casts.
        this(bindingComponent, inflateRoot, mapBindings(bindingComponent, inflateRoot, 8, sIncludes, sViewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone matches both masks in executeBindings (13 and 14), so a full
            // invalidation rewrites both texts.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Called through onFieldChange for slot 0, the agreement-text LiveData. Only whole-value
     * notifications mark it dirty; any other field id is ignored.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<CharSequence> viewModelTitle, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // set marks the binding dirty again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PrivacyAgreementViewModel viewModel = this.viewModel;
        CharSequence viewModelPrivacyTextSetValue = null;
        CharSequence titleViewTitleGet;
        // 15 covers all four bits. 13 is agreement text, view model or everything; 14 is privacy
        // text, view model or everything. Example: setViewModel leaves 4, which matches both
        // masks. onChangeTitle alone leaves 1, which matches 13 but not 14, so only titleView is
        // rewritten.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData viewModelTitle = viewModel != null ? viewModel.getAgreementText() : null;
                // Observes the current agreement LiveData in slot 0 so its changes reach
                // onFieldChange case 0; with no view model, null is passed.
                updateLiveDataRegistration(0, viewModelTitle);
                titleViewTitleGet = viewModelTitle != null ? (CharSequence) viewModelTitle.getValue() : null;
            } else {
                titleViewTitleGet = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData viewModelPrivacyText = viewModel != null ? viewModel.getPrivacyText() : null;
                // Slot 1 pairs with case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelPrivacyText);
                if (viewModelPrivacyText != null) {
                    viewModelPrivacyTextSetValue = (CharSequence) viewModelPrivacyText.getValue();
                }
            }
        } else {
            titleViewTitleGet = null;
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subTitleView, viewModelPrivacyTextSetValue);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewTitleGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called for slot 1, the privacy-text LiveData; setting bit 1 makes the next pass rewrite only
     * subTitleView.
     */
    public final boolean onChangeSubTitle(androidx.lifecycle.MutableLiveData<CharSequence> viewModelPrivacyText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeSubTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(PrivacyAgreementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // Announces the new view model to property observers before scheduling the rebind that
        // reads its LiveData.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public PermissionsBinding(DataBindingComponent bindingComponent, View inflateRoot, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData slots. The casts fix which slot each
        // superclass view comes from, so the indexes must stay in step with sViewIdMap.
        super(bindingComponent, inflateRoot, 2, (Button) bindings[6], (Barrier) bindings[4], (Button) bindings[7], (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(inflateRoot);
        // Marks everything dirty so the first pass fills both texts.
        invalidateAll();
    }
}
