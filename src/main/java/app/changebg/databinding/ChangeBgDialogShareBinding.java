/*
 * Binds the views of the change-background share dialog layout: two AppCompatButtons, a
 * divider-like View and a content TextView. Like the other bindings in this package, inflate
 * resolves change_bg_dialog_share through ChangeBgLayoutIds and casts the result of
 * inflateInternal, and the constructor stores each view reference once.
 */
package app.changebg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import app.camera.dispatch.changebg.ChangeBgLayoutIds;

/**
 * CHANGE BACKGROUND 模块 - 分享弹窗绑定类
 * 
 * 提供了 View 和数据之间的绑定关系。
 */
public abstract class ChangeBgDialogShareBinding extends ViewDataBinding {

    /**
     * Final public references, set only in the constructor, so callers use them right after
     * inflation without view lookups or null checks.
     */
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final View lineView;
    public final TextView contentText;

    @NonNull
    public static ChangeBgDialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeBgDialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null when attachToRoot is false; the cast fails with ClassCastException if
        // the binding mapped to this layout id is of another type.
        return (ChangeBgDialogShareBinding) inflateInternal(
            inflater,
            ChangeBgLayoutIds.change_bg_dialog_share,
            root,
            attachToRoot,
            component
        );
    }

    /**
     * The superclass constructor receives component, root and localFieldCount before any field is
     * assigned, as Java requires.
     */
    public ChangeBgDialogShareBinding(Object component,
            @NonNull View root,
            int localFieldCount,
            AppCompatButton primaryButton,
            AppCompatButton secondaryButton,
            View lineView,
            TextView contentText,
            TextView headerText) {
        super(component, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.lineView = lineView;
        this.contentText = contentText;
    }
}
