/*
 * Base binding type for a cash-progress dialog layout whose constructor takes nine typed views.
 * Only object, view and initializationStatus reach ViewDataBinding; the view arguments are not
 * kept in fields here.
 */
package app.ui.databinding.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

public abstract class DialogCashProgressBinding extends ViewDataBinding {

    public DialogCashProgressBinding(Object object, View view, int initializationStatus, AppCompatImageView closeIv, CardView dialCashCardView, AppCompatButton doubleBtn, AppCompatImageView imageIv, ConstraintLayout rootCl, AppCompatTextView ruleTv, LinearLayout ruleLayout, MySelfGoldView tc, AppCompatTextView topTipTv) {
        super(object, view, initializationStatus);
    }
}
