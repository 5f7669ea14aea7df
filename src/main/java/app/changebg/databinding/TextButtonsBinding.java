/*
 * Abstract binding base for a TextView and two buttons. The constructor stores each view exactly
 * as given, and the subclass decides which view becomes which field.
 */
package app.changebg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonsBinding extends ViewDataBinding {

    public final TextView textView;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    public TextButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, AppCompatButton firstButton, AppCompatButton secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

}
