/*
 * Holds typed, final references to six views of the lottery activity layout: lotteryAd,
 * lotteryDialIv, lotteryListView, lotteryPointerAnim, lotteryPointerIv and lotteryResidueView. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and keeps
 * only those six views. The other view arguments are accepted but not stored.
 */
package lottery.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

public abstract class LotteryActivityBinding extends ViewDataBinding {
  public final FrameLayout lotteryAd;

  public final AppCompatImageView lotteryDialIv;

  public final RecyclerView lotteryListView;

  public final LottieAnimationView lotteryPointerAnim;

  public final AppCompatImageView lotteryPointerIv;

  public final ResidueDegreeView lotteryResidueView;

  /**
   * The argument order must match the casts in LotteryActivityBindingImpl, which passes each view
   * from a fixed slot of its mapped bindings array.
   */
  public LotteryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView lotteryActivityTipTitle, FrameLayout lotteryAd,
      AppCompatImageView lotteryDialIv, AppCompatImageView lotteryFootIv,
      AppCompatImageView lotteryListIv, RecyclerView lotteryListView,
      LottieAnimationView lotteryPointerAnim, AppCompatImageView lotteryPointerIv,
      AppCompatImageView lotteryRedPacketTitle, ResidueDegreeView lotteryResidueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lotteryAd = lotteryAd;
    this.lotteryDialIv = lotteryDialIv;
    this.lotteryListView = lotteryListView;
    this.lotteryPointerAnim = lotteryPointerAnim;
    this.lotteryPointerIv = lotteryPointerIv;
    this.lotteryResidueView = lotteryResidueView;
  }
}
