/*
 * Exposes the views of the open_fragment_scenes_current layout: an icon, a title, a subtitle, a
 * Lottie animation view and the root ConstraintLayout. It inflates that layout through data
 * binding. The three-argument inflate supplies the default binding component and defers to the
 * four-argument form, which inflates and casts the result.
 */
package app.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.base.Layouts;

public abstract class ScenesCurrentBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final TextView subTitle;
    public final TextView title;

    /**
     * Arguments arrive in a different order from the fields: the first TextView becomes title and
     * the second becomes subTitle, so subclasses must pass them in that order.
     */
    public ScenesCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView, LottieAnimationView lottieAnimationView, TextView textView2, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = imageView;
        this.title = textView;
        this.animationView = lottieAnimationView;
        this.subTitle = textView2;
        this.rootLayout = constraintLayout;
    }

    public static ScenesCurrentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScenesCurrentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ScenesCurrentBinding) inflateInternal(inflater, Layouts.open_fragment_scenes_current, root, attachToRoot, component);
    }
}
