/*
 * Toggles a MenuPopup from a click: when hidden it logs an open event, shows the popup anchored to
 * the image and disables the image; when showing it logs a close event and hides it.
 */
package app.feed.inplace.opener

import android.view.View
import android.widget.ImageView
import app.data.EventTracker
import app.feed.inplace.opener.popup.MenuPopup
import app.text.strings.StringDecoder

class ToggleClickListener(
    private val popup: MenuPopup,
    private val view: ImageView
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!popup.isPopupShowing()) {
            EventTracker.instance.track(StringDecoder.popupOpenEvent())
            popup.showAtAnchorView(view, 2, 0)
            view.isEnabled = false
        } else {
            EventTracker.instance.track(StringDecoder.popupCloseEvent())
            popup.hide()
        }
    }
}
