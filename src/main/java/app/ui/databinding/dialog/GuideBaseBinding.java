/*
 * Declares an abstract binding base for a layout with a button, a text view and an image view; its
 * constructor passes only the binding component, root and field count to ViewDataBinding.
 */
package app.ui.databinding.dialog;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GuideBaseBinding extends ViewDataBinding {

    public GuideBaseBinding (Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton guideBtn, androidx.appcompat.widget.AppCompatTextView guideCloseTv, androidx.appcompat.widget.AppCompatImageView guideMainIv) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
