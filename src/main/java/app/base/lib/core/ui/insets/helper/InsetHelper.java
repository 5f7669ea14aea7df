package app.base.lib.core.ui.insets.helper;

import android.view.Gravity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Pads a view by the system bars' inset on the given edges (Gravity bits). */
public final class InsetHelper {
    public static final Companion Companion = new Companion();
    private final View view;

    private InsetHelper(View view) {
        this.view = view;
    }

    public void applyInset(int gravity) {
        // The base padding is captured once here, so each insets pass adds the bars to it instead
        // of piling up.
        int left = view.getPaddingLeft(), top = view.getPaddingTop();
        int right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // A full-bit test: LEFT|RIGHT pads both sides, and CENTER pads neither. For example,
            // base top 16 plus a status bar of 24 with TOP gives 40.
            v.setPadding(left + ((gravity & Gravity.LEFT) == Gravity.LEFT ? bars.left : 0),
                    top + ((gravity & Gravity.TOP) == Gravity.TOP ? bars.top : 0),
                    right + ((gravity & Gravity.RIGHT) == Gravity.RIGHT ? bars.right : 0),
                    bottom + ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM ? bars.bottom : 0));
            // Returned unconsumed, so child views still receive the insets.
            return insets;
        });
        // Asks for a pass now, so the padding applies even if insets were already dispatched.
        ViewCompat.requestApplyInsets(view);
    }

    public static final class Companion {
        public InsetHelper of(View view) {
            return new InsetHelper(view);
        }
    }
}
