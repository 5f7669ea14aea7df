/*
 * Binding holding the views of a progress dialog: close, icon and arrow images, title and message
 * text, two progress bars and a count label. It also carries a CashProgressLayout variable that is
 * fed in through setProgressLayout. No inflate helper is declared here.
 */
package app.ui.databinding.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

public abstract class ProgressLayoutDialogBinding extends ViewDataBinding {
    public final AppCompatImageView closeImage;

    public final TextView countText;

    public final ProgressBar firstProgressBar;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView messageText;

    public final ProgressBar secondProgressBar;

    public final AppCompatTextView titleText;

    /**
     * Not final and not set by the constructor, so it is null until a value is assigned.
     */
    public CashProgressLayout mProgressLayout;

    public final AppCompatImageView arrowImage;

    public ProgressLayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView closeImage, AppCompatTextView titleText, AppCompatImageView iconImage,
        AppCompatTextView messageText, AppCompatImageView arrowImage, ProgressBar firstProgressBar,
        ProgressBar secondProgressBar, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.arrowImage = arrowImage;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.countText = countText;
    }

    /**
     * Declared abstract, so each concrete subclass supplies how the passed layout is stored.
     */
    public abstract void setProgressLayout(CashProgressLayout progressLayout);
}
