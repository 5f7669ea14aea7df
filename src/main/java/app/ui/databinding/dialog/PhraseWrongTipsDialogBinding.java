/*
 * Binding for the phrase wrong-tips dialog, inflated from
 * libcommon_fragment_phrase_wrong_tips_dialog. It keeps the confirm button, message text, content
 * frame and close image as fields for the dialog code to use.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.common.base.LayoutIds;

public abstract class PhraseWrongTipsDialogBinding extends ViewDataBinding {
  public final AppCompatButton confirmButton;

  public final AppCompatTextView messageText;

  public final FrameLayout contentLayout;

  public final AppCompatImageView closeImage;

  /**
   * Keeps four of the seven views passed in; rootLayout, backgroundImage and titleText get no
   * field.
   */
  public PhraseWrongTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatTextView messageText, FrameLayout contentLayout,
      ConstraintLayout rootLayout, AppCompatImageView backgroundImage,
      AppCompatImageView closeImage, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
  }

  /**
   * Three-argument entry point; it supplies DataBindingUtil's default component and forwards to
   * the overload below.
   */
  public static PhraseWrongTipsDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhraseWrongTipsDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout, builds the binding for it and casts it to this type.
    return ViewDataBinding.<PhraseWrongTipsDialogBinding>inflateInternal(inflater, LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog, root, attachToRoot, component);
  }
}
