package app.feed.inplace.opener

import android.content.DialogInterface

/**
 * Used where a dialog button only needs to close the dialog.
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    // Only closes the dialog; nothing else to do.
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
