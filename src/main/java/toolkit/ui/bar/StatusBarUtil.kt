package toolkit.ui.bar

import android.view.View
import androidx.core.content.ContextCompat

/** Colours and pads the bar drawn under the status bar. */
object StatusBarUtil {
    @JvmStatic
    fun setColor(view: View, colorRes: Int) {
        // colorRes is a resource id, not a colour; an unknown id throws
        // Resources.NotFoundException.
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun setPaddingTop(view: View, paddingTop: Int) {
        // Only the top padding changes; the other three sides are kept.
        view.setPadding(view.paddingLeft, paddingTop, view.paddingRight, view.paddingBottom)
    }
}
