/*
 * Abstract data-binding base for the reissue dialog layout. Its constructor takes the award,
 * button, close, main, tip and title views plus the root in a fixed order, passes the component,
 * root and field count to ViewDataBinding, and keeps the root as rootLayout.
 */
package app.ui.databinding.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReissueBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public ReissueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView awardTv, AppCompatImageView btnIv, AppCompatTextView btnTv,
      AppCompatImageView closeIv, AppCompatImageView mainIv, ConstraintLayout rootLayout,
      AppCompatTextView tipTv, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
