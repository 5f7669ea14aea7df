package com.app.feature.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/** Pictures in and out: the system album, and base64 image data. */
object BitmapUtil {
    /** Writes the picture as a PNG into the system album; false when it could not be written. */
    suspend fun saveToGallery(context: Context, bitmap: Bitmap): Boolean = withContext(Dispatchers.IO) {
        try {
            // A ChangeBg folder under the shared Pictures directory.
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ChangeBg")
            dir.mkdirs()
            // The millisecond time in the name keeps one save from overwriting another.
            val file = File(dir, "change_bg_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Scanning makes the file appear in the album; with a null callback, the scan is not
            // awaited.
            MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("image/png"), null)
            true
        } catch (e: Exception) {
            // Any exception, for example a missing permission or a full disk, gives false.
            false
        }
    }

    fun toBitmap(content: String): Bitmap? {
        // Bad base64 throws IllegalArgumentException, and bytes that are not an image give null.
        val bytes = Base64.decode(content, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
