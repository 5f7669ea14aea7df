package app.feed.inplace.opener.popup

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A menu shown by an anchor view. Positions: vertical 0 centre, 1 above, 2 below; horizontal 0
 * centre, 1 left of, 2 right of the anchor.
 */
class MenuPopup(content: View) : PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    fun isPopupShowing(): Boolean = isShowing

    /**
     * Offsets count from the anchor's bottom-left, as showAsDropDown takes them. Example: anchor
     * 100 high, menu 40 high, vertical 0 gives y = -70.
     */
    fun showAtAnchorView(anchor: View, vertical: Int, horizontal: Int) {
        val content = contentView
        // Measured unbounded first, since a popup not yet shown has no size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = when (horizontal) {
            1 -> -content.measuredWidth
            2 -> anchor.width
            else -> (anchor.width - content.measuredWidth) / 2
        }
        val y = when (vertical) {
            1 -> -anchor.height - content.measuredHeight
            2 -> 0
            else -> -(anchor.height + content.measuredHeight) / 2
        }
        showAsDropDown(anchor, x, y)
    }

    fun hide() = dismiss()
}
