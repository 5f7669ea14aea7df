package com.module.pipe.web.model

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.ViewModel

/** The web screen's state: the page's pending file chooser, answered by the activity's result. */
class WebViewModel : ViewModel() {
    var fileChooser: ValueCallback<Array<Uri>>? = null

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are left alone, and the pending chooser stays pending.
        if (requestCode != REQUEST_FILE) {
            return
        }
        // The picked file, or null (the page's "cancelled") when nothing was picked.
        val picked = data?.data
        fileChooser?.onReceiveValue(if (resultCode == Activity.RESULT_OK && picked != null) arrayOf(picked) else null)
        // Cleared after answering, because a chooser's ValueCallback must be called only once.
        fileChooser = null
    }

    companion object {
        const val REQUEST_FILE = 0x3e1
    }
}
