/*
 * Inflates the open_fragment_splash_config layout through data binding and exposes its
 * LinearLayout container. The three-argument inflate adds the default binding component and calls
 * the four-argument form, which inflates and casts.
 */
package app.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.Layouts;

public abstract class SplashConfigBinding extends ViewDataBinding {

    public final LinearLayout container;

    public SplashConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, LinearLayout linearLayout, ProgressBar progressBar, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the four views passed in, only the LinearLayout is kept as a field.
        this.container = linearLayout;
    }

    public static SplashConfigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashConfigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SplashConfigBinding) inflateInternal(inflater, Layouts.open_fragment_splash_config, root, attachToRoot, component);
    }
}
