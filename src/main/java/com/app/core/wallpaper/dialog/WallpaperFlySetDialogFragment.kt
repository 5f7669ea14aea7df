package com.app.core.wallpaper.dialog

import android.app.WallpaperManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.app.core.wallpaper.R
import com.app.core.wallpaper.viewmodel.PlayerViewModel

/**
 * Sets the image the preview downloaded (the activity's PlayerViewModel.wallpaperBitmap) as the
 * home screen, the lock screen or both.
 */
class WallpaperFlySetDialogFragment : DialogFragment() {
    var adSlot: String = ""

    fun showDialog(manager: FragmentManager, adSlot: String) {
        this.adSlot = adSlot
        show(manager, "WallpaperFlySetDialogFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(TextView(context).apply { setText(R.string.wallpaper_set_title) })
        listOf(
            R.string.wallpaper_set_home to WallpaperManager.FLAG_SYSTEM,
            R.string.wallpaper_set_lock to WallpaperManager.FLAG_LOCK,
            R.string.wallpaper_set_both to (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
        ).forEach { (label, which) ->
            root.addView(Button(context).apply {
                setText(label)
                // which is the WallpaperManager flag set for this button: home, lock, or both
                // combined.
                setOnClickListener { apply(which) }
            })
        }
        return root
    }

    private fun apply(which: Int) {
        // Scoped to the activity, so this is the same PlayerViewModel instance that the preview
        // filled.
        val bitmap = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[PlayerViewModel::class.java]
            .wallpaperBitmap.value
        // The bitmap stays null until the download posts it; the dialog stays open so the user can
        // choose again.
        if (bitmap == null) {
            Toast.makeText(requireContext(), "壁纸正在下载", Toast.LENGTH_SHORT).show()
            return
        }
        // The null crop hint uses the whole image, and true allows the system to back the
        // wallpaper up.
        WallpaperManager.getInstance(requireContext()).setBitmap(bitmap, null, true, which)
        Toast.makeText(requireContext(), "壁纸设置成功", Toast.LENGTH_SHORT).show()
        // Allows state loss so that a click arriving after the state was saved does not throw.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * adSlot stays empty unless showDialog sets it.
         */
        @JvmStatic
        fun newInstance() = WallpaperFlySetDialogFragment()
    }
}
