/*
 * Abstract ViewDataBinding base for dialog layouts. Its constructor takes a close image, title
 * text, content layout and message text, but passes only the binding component, root view and
 * field count upward.
 */
package app.ui.databinding.dialog;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView closeImage,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        androidx.appcompat.widget.AppCompatTextView messageText) {
            super(_bindingComponent, _root, _localFieldCount);
    }
}
