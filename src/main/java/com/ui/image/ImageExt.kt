package com.ui.image

import android.widget.ImageView

/** Shows the drawable resource [res] in this image view. */
fun ImageView.applyImageResource(res: Int) {
    // Loads the drawable synchronously on the calling thread.
    setImageResource(res)
}
