/*
 * Exposes the single FrameLayout container of the open_fragment_clean layout and inflates that
 * layout through data binding. The three-argument inflate fills in the default binding component
 * and defers to the four-argument form, which does the inflation and cast.
 */
package app.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.Layouts;

public abstract class CleanBinding extends ViewDataBinding {
    /**
     * The only view this binding exposes; it is set once in the constructor.
     */
    public final FrameLayout container;

    public CleanBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = frameLayout;
    }


    public static CleanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CleanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CleanBinding) inflateInternal(inflater, Layouts.open_fragment_clean, root, attachToRoot, component);
    }
}
