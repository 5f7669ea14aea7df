/*
 * Abstract ViewDataBinding base that stores the given RelativeLayout in the public final
 * rootLayout and passes the component, root and field count to ViewDataBinding.
 */
package app.ui.databinding.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressDialogBinding extends ViewDataBinding {
    // views
    public final RelativeLayout rootLayout;

    public ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
