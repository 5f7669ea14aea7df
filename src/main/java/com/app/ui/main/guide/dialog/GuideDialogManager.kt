package com.app.ui.main.guide.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** The mine page's guide dialog: shown once, unless forced. */
class GuideDialogManager private constructor() {

    fun show(activity: FragmentActivity, force: Boolean) {
        val prefs = activity.getSharedPreferences("mine_guide", Context.MODE_PRIVATE)
        // force skips the check but still marks the dialog as shown.
        if (!force && prefs.getBoolean(KEY_SHOWN, false)) return
        // Marked before showing, so a dialog that never appears still counts as shown.
        prefs.edit().putBoolean(KEY_SHOWN, true).apply()
        // show() commits a transaction, which throws if it is called after the activity's state is
        // saved.
        GuideDialog().show(activity.supportFragmentManager, TAG)
    }

    class GuideDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setMessage("点击菜单即可进入各项活动，部分活动需看完视频后开启")
                .setPositiveButton("知道了", null)
                .create()
    }

    companion object {
        /**
         * Callers can look the dialog up by this tag.
         */
        const val TAG = "MineGuideDialog"
        private const val KEY_SHOWN = "shown"
        private val instance = GuideDialogManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
