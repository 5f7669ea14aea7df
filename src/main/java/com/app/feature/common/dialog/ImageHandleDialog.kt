package com.app.feature.common.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.changebg.R
import app.ui.base.ObserverFragment

/** The "processing" panel at the bottom, shown while the photo is uploaded and cut out. */
class ImageHandleDialog : ObserverFragment() {
    /**
     * No binding: onCreateView builds the view in code.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun getGravity() = Gravity.BOTTOM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back and outside taps cannot close it, so it closes only when dismissed from code.
        isCancelable = false
        return TextView(inflater.context).apply {
            setText(R.string.change_bg_processing)
            gravity = Gravity.CENTER
            // The padding is in pixels, not dp.
            setPadding(0, 48, 0, 48)
        }
    }
}
