/*
 * Handles taps on the guide by passing a click on to the target view and showing the value of
 * guide.guideIndex() in a toast.
 */
package app.quavilor.ui.news.guide

import android.view.View
import app.toast.Toaster

internal class GuideClickListener(
    private val showAction: GuideShowAction
) : View.OnClickListener {
    override fun onClick(v: View) {
        showAction.attachAction.view.performClick()
        Toaster.show(showAction.attachAction.render.guide.guideIndex().toString())
    }
}
