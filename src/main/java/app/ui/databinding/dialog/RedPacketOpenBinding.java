/*
 * Abstract binding base that holds seven views of a layout in public final fields, so callers can
 * reach them without looking views up. A subclass maps the views and passes them to the
 * constructor, which stores each argument as given.
 */
package app.ui.databinding.dialog;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RedPacketOpenBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    public final androidx.appcompat.widget.AppCompatImageView headerImage;
    public final androidx.constraintlayout.widget.ConstraintLayout horizontalione;
    public final androidx.appcompat.widget.AppCompatTextView rewardAmount;
    public final androidx.appcompat.widget.AppCompatTextView rewardDescription;
    public final androidx.appcompat.widget.AppCompatTextView rewardTitle;

    /**
     * The parameters follow the alphabetical order of the field names, and a subclass must pass
     * its views in exactly this order, because several share a type and a swapped pair would still
     * compile.
     */
    public RedPacketOpenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionButton
        , androidx.appcompat.widget.AppCompatImageView closeImage
        , androidx.appcompat.widget.AppCompatImageView headerImage
        , androidx.constraintlayout.widget.ConstraintLayout horizontalione
        , androidx.appcompat.widget.AppCompatTextView rewardAmount
        , androidx.appcompat.widget.AppCompatTextView rewardDescription
        , androidx.appcompat.widget.AppCompatTextView rewardTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.closeImage = closeImage;
        this.headerImage = headerImage;
        this.horizontalione = horizontalione;
        this.rewardAmount = rewardAmount;
        this.rewardDescription = rewardDescription;
        this.rewardTitle = rewardTitle;
    }
}
