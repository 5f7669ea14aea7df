package com.app.feature.common.dialog

import app.changebg.R
import app.lifecycle.ConfigManager
import com.app.feature.common.dialog.TipsDialog.Companion.withText

/** Tells that the photo could not be used: confirm (1) picks another one, cancel posts -1. */
class ImageErrorDialog : TipsDialog() {
    companion object {
        fun newInstance(): ImageErrorDialog {
            val context = ConfigManager.context
            // Texts come from resources through the application context, so no activity is needed.
            return ImageErrorDialog().withText(context.getString(R.string.change_bg_img_error_title), context.getString(R.string.change_bg_img_error_sub))
        }
    }
}
