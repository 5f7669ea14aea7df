package app.changebg.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The picture the share dialog previews: the editor's last saved result. */
class ShareViewModel : ViewModel() {
    fun getShareBitmap(): LiveData<Bitmap> = resultBitmap

    companion object {
        /** Filled by the editor when it saves a picture. */
        @JvmField
        val resultBitmap = MutableLiveData<Bitmap>()
    }
}
