/*
 * Holds the views of an about-screen option row and the presenter bound to it, and inflates that
 * row from the open_item_about_opt2 layout through data binding. The three-argument inflate passes
 * the default binding component to the four-argument form, which does the inflation. A concrete
 * subclass supplies setPresenter.
 */
package app.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.ui.about.AboutFragment;

import app.ui.base.Layouts;

public abstract class AboutOptionBinding extends ViewDataBinding {
    /**
     * getPresenter returns this field as is; the layout's binding expressions can read it.
     */
    public AboutFragment.Presenter presenter;
    public final ImageView headerImage;
    public final TextView subTitle;
    public final TextView title;

    public abstract void setPresenter(AboutFragment.Presenter presenter);

    public AboutOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, Barrier barrier, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = imageView;
        this.title = textView;
        this.subTitle = textView2;
    }

    @Deprecated
    public static AboutOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the data-binding inflater builds the binding class generated for
        // this layout.
        return (AboutOptionBinding) inflateInternal(inflater, Layouts.open_item_about_opt2, root, attachToRoot, component);
    }

    public static AboutOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public AboutFragment.Presenter getPresenter() {
        return this.presenter;
    }
}
