/*
 * Prepares bundled sample photos for the photo screen. createPhotoList writes four drawable
 * resources as PNG files into a directory and returns their paths, and loadPhotos publishes that
 * list through pages. LiveData.setValue must be called on the main thread, so loadPhotos and the
 * file writes it triggers run there.
 */
package app.photo.fragment

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileOutputStream
import app.base.lib.core.ui.mvvm.viewmodel.BaseViewModel
import app.base.lib.core.util.log.Logger
import app.photo.R
import app.photo.model.PhotoItem

class ModelPhotoViewModel : BaseViewModel() {

    /**
     * Private mutable source; pages exposes it read-only, so only this model can post lists.
     */
    private val pagesFlow = MutableLiveData<List<PhotoItem>>()
    val pages: LiveData<List<PhotoItem>> get() = pagesFlow

    // Writes the drawable as a PNG, unless the file is already there.
    fun copyDrawableToFile(file: File, resId: Int) {
        // An existing file is never rewritten, so a changed drawable is not picked up until the
        // file is deleted.
        if (file.exists()) return
        Logger("复制文件 = ${file.path}")
        // The cast throws ClassCastException if the resource is not a bitmap drawable, such as a
        // vector or shape drawable.
        val drawable: BitmapDrawable =
            getApplication<Application>().resources.getDrawable(resId) as BitmapDrawable
        val bitmap: Bitmap = drawable.bitmap
        // The directory must already exist, because FileOutputStream does not create it and throws
        // FileNotFoundException.
        val os = FileOutputStream(file)
        // The quality argument is ignored for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        // The stream is left open if compress throws, since close is not in a finally block.
        os.close()
    }

    fun loadPhotos(path: String) {
        val photos = createPhotoList(path)
        pagesFlow.setValue(photos)
    }

    /**
     * Returns the four paths in fixed order even for files skipped because they already existed.
     */
    fun createPhotoList(dir: String): List<PhotoItem> {
        val photos: MutableList<PhotoItem> = mutableListOf()
        var file = File(dir, "nan1.png")
        copyDrawableToFile(file, R.drawable.photo_model_nan1)
        val file1 = File(dir, "nv1.png")
        copyDrawableToFile(file1, R.drawable.photo_model_nv1)
        val file2 = File(dir, "nv2.png")
        copyDrawableToFile(file2, R.drawable.photo_model_nv2)
        val file3 = File(dir, "nan2.png")
        copyDrawableToFile(file3, R.drawable.photo_model_nan2)

        photos += PhotoItem(file.path)
        photos += PhotoItem(file1.path)
        photos += PhotoItem(file2.path)
        photos += PhotoItem(file3.path)
        return photos
    }
}
