/*
 * Binding for the withdraw cash dialog, inflated from libcommon_dialog_withdraw_cash. It exposes
 * the close and withdraw buttons, the title and tip text and the CashProgressLayout for dialog
 * code to reach directly.
 */
package app.ui.databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import app.ui.common.base.LayoutIds;

public abstract class WithdrawCashDialogBinding extends ViewDataBinding {
  public final AppCompatImageButton closeButton;

  public final AppCompatButton withdrawButton;

  public final AppCompatTextView titleText;

  public final CashProgressLayout progressLayout;

  public final AppCompatTextView tipText;

  /**
   * rootLayout is accepted but not stored; each of the other five views gets a final field.
   */
  public WithdrawCashDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, AppCompatButton withdrawButton,
      AppCompatTextView titleText, CashProgressLayout progressLayout,
      ConstraintLayout rootLayout, AppCompatTextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.withdrawButton = withdrawButton;
    this.titleText = titleText;
    this.progressLayout = progressLayout;
    this.tipText = tipText;
  }

  /**
   * Convenience form that fills in the default component. With attachToRoot false, adding the view
   * to a parent is left to the caller.
   */
  public static WithdrawCashDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes the component explicitly and hands the layout id to inflateInternal.
   */
  @Deprecated
  public static WithdrawCashDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<WithdrawCashDialogBinding>inflateInternal(inflater, LayoutIds.libcommon_dialog_withdraw_cash, root, attachToRoot, component);
  }
}
