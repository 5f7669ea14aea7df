/*
 * Keeps one lazily created HeaderLayout and moves it into whichever ViewGroup attach receives.
 */
package app.overlay

import android.content.Context
import android.view.View
import android.view.ViewGroup

class OverlayHost {
    var view: HeaderView? = null
        private set

    fun attach(context: Context, viewGroup: ViewGroup) {
        if (view == null) {
            view = HeaderLayout(context)
        }
        (view as? View)?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            // Detaching from the old parent first is required because addView throws when the
            // child already has a parent.
            viewGroup.addView(it)
        }
    }
}
