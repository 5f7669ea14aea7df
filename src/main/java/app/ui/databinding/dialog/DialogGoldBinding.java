/*
 * Base binding type for a dialog layout with an image, close view, price text and double button;
 * its constructor passes only object, view and initializationStatus on to ViewDataBinding.
 */
package app.ui.databinding.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGoldBinding extends ViewDataBinding {
    public DialogGoldBinding(Object object, View view, int initializationStatus, AppCompatImageView imageIv, AppCompatImageView closeView, AppCompatTextView priceTv, AppCompatButton doubleBtn) {
        super(object, view, initializationStatus);
    }
}
