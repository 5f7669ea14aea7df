package app.ui.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.privacy.agreement.PrivacyAgreementViewModel;

/** Base binding of layout open_dialog_privacy; views in the generator's (id) order. */
public abstract class PrivacyAgreementBinding extends ViewDataBinding {
    public final Button agree;
    public final Barrier contentBottom;
    public final Button disagree;
    public final RecyclerView permissions;
    public final TextView subTitleView;
    public final TextView text3;
    public final TextView titleView;
    /**
     * Not final: set after construction through setViewModel, so it stays null until then.
     */
    public PrivacyAgreementViewModel viewModel;

    /**
     * The parameters follow the field order; subclasses pass the views in this same order, and
     * swapping two of one type still compiles.
     */
    protected PrivacyAgreementBinding(Object bindingComponent, View root, int localFieldCount,
                                      Button agree, Barrier contentBottom, Button disagree,
                                      RecyclerView permissions, TextView subTitleView, TextView text3,
                                      TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.agree = agree;
        this.contentBottom = contentBottom;
        this.disagree = disagree;
        this.permissions = permissions;
        this.subTitleView = subTitleView;
        this.text3 = text3;
        this.titleView = titleView;
    }

    public abstract void setViewModel(PrivacyAgreementViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (variableId != app.ui.base.BR.viewModel) return false;
        // A value of another type throws ClassCastException here; null passes the cast.
        setViewModel((PrivacyAgreementViewModel) variable);
        return true;
    }
}
