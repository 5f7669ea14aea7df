/*
 * Abstract data binding for the big gift dialog layout, holding final references to its action
 * button, title, container, amount text, gold view and root layout. Callers can use the
 * three-argument inflate, which supplies the default binding component and delegates to the
 * four-argument form. That form inflates the layout resource through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.ui.databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import androidx.databinding.DataBindingUtil;

import app.ui.common.library.LayoutIds;

public abstract class GiftBigDialogBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final AppCompatTextView titleText;

  public final FrameLayout containerLayout;

  public final AppCompatTextView amountText;

  public final MySelfGoldView goldView;

  public final ConstraintLayout rootLayout;

  /**
   * Subclasses must pass views in this parameter order; each stored reference is final and set
   * once here.
   */
  public GiftBigDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundView, AppCompatButton actionButton, AppCompatTextView titleText,
      FrameLayout containerLayout, AppCompatTextView amountText, MySelfGoldView goldView,
      AppCompatTextView descText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.amountText = amountText;
    this.goldView = goldView;
    this.rootLayout = rootLayout;
  }

  public static GiftBigDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  public static GiftBigDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if inflating this layout resource yields a binding of this class; root
    // and attachToRoot have their LayoutInflater meaning.
    return (GiftBigDialogBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.libcommon_fragment_gift_big_dialog, root, attachToRoot, component);
  }
}
