/*
 * Base for dialogs whose content is a view binding. onCreateView has the subclass inflate the
 * binding and keeps it. onStart applies the subclass's background and width to the window, with
 * the height wrapping its content. onDismiss publishes any result given to setResult. A dialog
 * dismissed without setResult posts nothing, so a listener keyed on its tag never fires.
 */
package app.module.common.core.base;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog over a binding of type B: the subclass inflates the binding, sizes the window and sets a
 * result code. The code goes to the fragment manager that showed the dialog when it is dismissed,
 * as a fragment result under the dialog's tag (key "result").
 */
public abstract class BaseBindingDialog<B extends ViewBinding> extends DialogFragment {
    public static final String KEY_RESULT = "result";

    private B binding;
    /**
     * Boxed so that null means no result was set; any int, including 0, counts as a result.
     */
    private Integer result;

    public abstract int getDialogWidth();

    public abstract Drawable getDialogBackground();

    public abstract B inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    /**
     * Null until onCreateView has run.
     */
    public final B getBinding() {
        return binding;
    }

    public final void setResult(int result) {
        this.result = result;
    }

    public void clearViewCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(getDialogBackground());
            window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The result is sent only while the dialog is still added and has a tag, because the tag
        // is the request key that listeners on the parent fragment manager registered under.
        if (result != null && isAdded() && getTag() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_RESULT, result);
            getParentFragmentManager().setFragmentResult(getTag(), bundle);
        }
    }
}
