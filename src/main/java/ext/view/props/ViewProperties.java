package ext.view.props;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewProperties {
    private ViewProperties() {
    }

    /**
     * This is the same as View.setBackground, so a null drawable removes the background.
     */
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
