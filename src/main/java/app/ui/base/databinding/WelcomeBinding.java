/*
 * Inflates the open_fragment_welcome layout through data binding and exposes its button, check box
 * and three text views. The three-argument inflate adds the default binding component and calls
 * the four-argument form, which inflates and casts.
 */
package app.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.Layouts;

public abstract class WelcomeBinding extends ViewDataBinding {
    public final Button button;
    public final CheckBox checkBox;
    public final TextView secondTextView;
    public final TextView textView;
    public final TextView thirdTextView;

    /**
     * The image view and linear layout passed in are not kept; the button, check box and text
     * views are stored under the same names as their parameters.
     */
    public WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageView imageView, CheckBox checkBox, TextView textView, LinearLayout linearLayout, TextView secondTextView, TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (WelcomeBinding) inflateInternal(inflater, Layouts.open_fragment_welcome, root, attachToRoot, component);
    }
}
