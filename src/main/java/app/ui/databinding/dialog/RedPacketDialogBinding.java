/*
 * Abstract data binding for the red packet dialog layout, holding final references to its close
 * and action buttons, a CashProgressLayout and three text views. The three-argument inflate
 * supplies the default binding component and delegates to the four-argument form. That form
 * inflates the layout resource through ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package app.ui.databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import androidx.databinding.DataBindingUtil;

import app.ui.common.library.LayoutIds;

public abstract class RedPacketDialogBinding extends ViewDataBinding {
  public final AppCompatImageButton closeButton;

  public final AppCompatButton actionButton;

  public final CashProgressLayout progressLayout;

  public final AppCompatTextView contentText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView amountText;

  /**
   * Subclasses must pass views in this parameter order; each reference is final and assigned once
   * here.
   */
  public RedPacketDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, AppCompatButton actionButton, CashProgressLayout progressLayout,
      AppCompatTextView contentText, AppCompatTextView subtitleText, AppCompatTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.progressLayout = progressLayout;
    this.contentText = contentText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
  }

  public static RedPacketDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component returned by DataBindingUtil.getDefaultComponent(), so callers do not need
    // to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @Deprecated
  public static RedPacketDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if inflating this layout resource yields a binding of this class; root
    // and attachToRoot have their LayoutInflater meaning.
    return (RedPacketDialogBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.libcommon_dialog_red_packet, root, attachToRoot, component);
  }
}
