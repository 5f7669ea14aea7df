/*
 * Declares the view fields and inflate entry points for the libcommon_fragment_dial_suc_dialog
 * layout, and leaves the bind logic to a concrete subclass. The constructor forwards the binding
 * component, root and field count to ViewDataBinding. It then stores nine of its view arguments in
 * final fields, each from the argument of the same name. Both inflate methods end in
 * inflateInternal for that layout, and the shorter one supplies the default component from
 * DataBindingUtil.
 */
package app.ui.databinding.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.LayoutIds;

public abstract class SucDialogBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton confirmButton;

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public final androidx.appcompat.widget.AppCompatTextView contentText;

    public final androidx.appcompat.widget.AppCompatTextView descriptionText;

    public final androidx.appcompat.widget.AppCompatTextView footerText;

    public final FrameLayout frameLayout;

    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    public final com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public SucDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, androidx.appcompat.widget.AppCompatImageView iconBgImg,
        androidx.appcompat.widget.AppCompatImageView iconImage,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.appcompat.widget.AppCompatTextView contentText,
        androidx.appcompat.widget.AppCompatButton confirmButton,
        com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView,
        androidx.constraintlayout.widget.ConstraintLayout containerLayout,
        androidx.appcompat.widget.AppCompatTextView descriptionText,
        androidx.appcompat.widget.AppCompatTextView footerText) {
            super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.confirmButton = confirmButton;
        this.goldView = goldView;
        this.containerLayout = containerLayout;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }
    public static SucDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent is whatever was set through DataBindingUtil, and it is
        // null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SucDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot follows the LayoutInflater rule: when it is true, the inflated layout is
        // added to root. The result is the binding that data binding creates for this layout,
        // typed as SucDialogBinding.
        return ViewDataBinding.<SucDialogBinding>inflateInternal(inflater, LayoutIds.libcommon_fragment_dial_suc_dialog, root, attachToRoot, component);
    }
}
