/*
 * Base binding type for a count-down dialog layout whose constructor takes six typed views. Of
 * those, only contentEd is kept, as the contentLayout field; the rest go no further than the
 * constructor.
 */
package app.ui.databinding.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

public abstract class DialogCountDownBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    public DialogCountDownBinding(Object object, View view, int initializationStatus,
                                     AppCompatTextView doubleAnim, AppCompatButton dialogSucClose, CountDownCloseView dialCloseView,
                                     AppCompatImageView dialSucCount, ConstraintLayout contentEd, AppCompatTextView dialSucRoot) {
        super(object, view, initializationStatus);
        // Subclasses must pass a non-null view here, since the field is declared @NonNull.
        this.contentLayout = contentEd;
    }

}
