/*
 * Passes only the binding component, root and local field count to ViewDataBinding, and keeps none
 * of the four views it receives.
 */
package lottery.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LotteryLayoutLotteryBinding extends ViewDataBinding {
  public LotteryLayoutLotteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView lotteryActivityTipTitle, FrameLayout lotteryAd,
      AppCompatImageView lotteryListIv, AppCompatImageView lotteryRedPacketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
