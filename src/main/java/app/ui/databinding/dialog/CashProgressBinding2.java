/*
 * Abstract data-binding base for a cash progress layout; its constructor takes the layout's
 * buttons, gold count text, CashProgressLayout, root and text view in a fixed order and passes the
 * binding component, root view and field count up to ViewDataBinding.
 */
package app.ui.databinding.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

public abstract class CashProgressBinding2 extends ViewDataBinding {
  public CashProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnClose, AppCompatButton btnWithdraw, AppCompatTextView goldCount,
      CashProgressLayout layoutProgress, ConstraintLayout rootLayout, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
