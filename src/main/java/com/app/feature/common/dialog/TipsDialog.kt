package com.app.feature.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.changebg.R
import app.ui.base.ObserverFragment

/** A question with a title and a line of detail: confirm posts 1, cancel posts -1. */
open class TipsDialog : ObserverFragment() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.change_bg_dialog_tips, container, false)
        // requireArguments throws if the dialog was created without withText.
        view.findViewById<TextView>(R.id.change_bg_tips_title)!!.text = requireArguments().getString(ARG_TITLE)
        view.findViewById<TextView>(R.id.change_bg_tips_sub)!!.text = requireArguments().getString(ARG_SUB)
        view.findViewById<View>(R.id.change_bg_tips_confirm)!!.setOnClickListener { postResult(1) }
        view.findViewById<View>(R.id.change_bg_tips_cancel)!!.setOnClickListener { postResult(-1) }
        return view
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_SUB = "sub"

        fun newInstance(title: String, sub: String) = TipsDialog().withText(title, sub)

        /**
         * Generic so subclasses keep their own type: ImageErrorDialog().withText(...) is still an
         * ImageErrorDialog.
         */
        fun <D : TipsDialog> D.withText(title: String, sub: String): D = apply {
            // Replaces any arguments set earlier.
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_SUB, sub)
            }
        }
    }
}
