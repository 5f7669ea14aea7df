/*
 * View binding for the award dialog layout. Inflation goes through the data binding library's
 * inflateInternal with libcommon_dialog_award. The constructor stores the views that dialog code
 * reaches by field: the amount, title, subtitle and button views, the countdown close view and the
 * ad container.
 */
package app.ui.databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

import app.ui.common.base.LayoutIds;

public abstract class AwardDialogBinding extends ViewDataBinding {
  public final AppCompatTextView amountText;

  public final AppCompatTextView titleText;

  public final AppCompatImageView buttonImage;

  public final AppCompatTextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final CountDownCloseView countDownCloseView;

  public final FrameLayout adLayout;

  public final AppCompatTextView buttonText;

  /**
   * Several parameters share the type AppCompatTextView, so reordering them would silently bind
   * the wrong views to these fields.
   */
  public AwardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, CardView cardContainer, AppCompatImageView buttonImage,
      AppCompatTextView buttonText, CountDownCloseView countDownCloseView,
      ConstraintLayout contentLayout, AppCompatImageView iconImage, AppCompatTextView amountText,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.amountText = amountText;
    this.buttonImage = buttonImage;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.countDownCloseView = countDownCloseView;
    this.buttonText = buttonText;
    this.titleText = titleText;
  }

  /**
   * Supplies the default binding component so callers need not pass one. With attachToRoot true,
   * the inflated layout is added to root.
   */
  public static AwardDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Older overload that takes an explicit component; the three-argument form forwards here.
   */
  @Deprecated
  public static AwardDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AwardDialogBinding>inflateInternal(inflater, LayoutIds.libcommon_dialog_award, root, attachToRoot, component);
  }
}
