/*
 * Abstract binding for the layout LayoutIds.libcommon_fragment_lottery_red_packet, exposing three
 * of its views as public final fields that subclasses supply through the constructor. Callers get
 * an instance from inflate, which inflates that layout through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package app.ui.databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.lib.common.ui.LayoutIds;

public abstract class LotteryRedPacketFragmentBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public LotteryRedPacketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatImageView openView
        , com.airbnb.lottie.LottieAnimationView lottieView
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.lottieView = lottieView;
        this.titleText = titleText;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot false, root
     * only supplies layout parameters and the view is not added to it.
     */
    public static LotteryRedPacketFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LotteryRedPacketFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
        , Object bindingComponent) {
        // The cast holds only if the binding class generated for that layout is a subclass of this
        // type.
        return (LotteryRedPacketFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.libcommon_fragment_lottery_red_packet
            , root, attachToRoot, bindingComponent);
    }
}
