/*
 * On popup dismissal it logs a dismiss event and re-enables the image 200 ms later through a
 * posted runnable.
 */
package app.feed.inplace.opener

import android.widget.ImageView
import android.widget.PopupWindow
import app.data.EventTracker
import app.text.strings.StringDecoder

class ViewReenableOnDismiss(private val view: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        EventTracker.instance.track(StringDecoder.popupDismissEvent())
        view.postDelayed({ view.isEnabled = true }, 200L)
    }
}
