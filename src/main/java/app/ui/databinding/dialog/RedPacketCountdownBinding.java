/*
 * Abstract data-binding base for a red packet countdown layout. Its constructor takes the layout's
 * text and image views, a CountDownCloseView and the root in a fixed order, hands the component,
 * root and field count to ViewDataBinding, and keeps the root as rootLayout.
 */
package app.ui.databinding.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

public abstract class RedPacketCountdownBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public RedPacketCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView awardMyselfMoney, AppCompatTextView awardNotTakeAway,
      AppCompatImageView bottomBottomIv, AppCompatTextView remainingTime,
      AppCompatTextView awardTitle, AppCompatImageView awardTopTopIv,
      CountDownCloseView cutDown, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
