/*
 * Abstract ViewDataBinding base whose constructor takes six views of a card layout but forwards
 * only the component, root and local field count to ViewDataBinding, and keeps no view fields.
 */
package app.ui.databinding.dialog;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MediaCardBinding extends ViewDataBinding {

    public MediaCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.ImageView logo
        , android.widget.FrameLayout media
        , androidx.constraintlayout.widget.ConstraintLayout mediaLyt
        , android.widget.TextView subTitle
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
