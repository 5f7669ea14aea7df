package com.app.core.wallpaper.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel

/** The wallpaper screens' shared state: the downloaded image that the apply dialog sets. */
class PlayerViewModel : BaseViewModel() {
    /**
     * Holds no value until one is posted, so value reads null before then.
     */
    val wallpaperBitmap = MutableLiveData<Bitmap>()
}
