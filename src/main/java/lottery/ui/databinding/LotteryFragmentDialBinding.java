/*
 * Exposes the dial fragment layout's root RelativeLayout, toolbar, contentScroll, lotteryAnimIv
 * and the binding of its included lottery layout. The static inflate methods inflate
 * lottery_fragment_dial through ViewDataBinding.inflateInternal and cast the result to this type.
 * setListener is left to the concrete subclass.
 */
package lottery.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.module.lottery.main.LayoutIds;
import app.lottery.viewmodel.LotteryViewModel;

public abstract class LotteryFragmentDialBinding extends ViewDataBinding {
    public final LotteryActivityBinding lotteryLayoutBinding;
    public final android.widget.FrameLayout toolbar;
    public final androidx.core.widget.NestedScrollView contentScroll;
    public final android.widget.RelativeLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView lotteryAnimIv;

    /**
     * The statusBar argument is not kept in a field. The other arguments are stored from the order
     * in which LotteryFragmentDialBindingImpl passes them.
     */
    public LotteryFragmentDialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView lotteryAnimIv
        , LotteryActivityBinding LotteryLayout
        , android.widget.RelativeLayout rootLayout
        , com.tz.gg.pipe.view.AutoInsetView statusBar
        , androidx.core.widget.NestedScrollView contentScroll
        , android.widget.FrameLayout toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lotteryAnimIv = lotteryAnimIv;
        this.lotteryLayoutBinding = LotteryLayout;
        this.rootLayout = rootLayout;
        this.contentScroll = contentScroll;
        this.toolbar = toolbar;
    }
    public abstract void setListener(LotteryViewModel listener);
    /**
     * Takes the default DataBindingComponent from DataBindingUtil and delegates to the overload
     * below.
     */
    public static LotteryFragmentDialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LotteryFragmentDialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((LotteryFragmentDialBinding)inflateInternal(inflater, LayoutIds.lottery_fragment_dial, root, attachToRoot, bindingComponent));
    }
}
