/*
 * Abstract data-binding base for the opened lottery red packet layout; its constructor takes the
 * layout's text, image and frame views in a fixed order and passes the component, root and field
 * count to ViewDataBinding.
 */
package app.ui.databinding.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LotteryRedPacketOpenBinding extends ViewDataBinding {
  public LotteryRedPacketOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lotteryRedPacketCloseIv, ImageView lotteryRedPacketIv, ImageView lotteryRedPacketOpenIv,
      FrameLayout lotteryRedPacketOpenLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
