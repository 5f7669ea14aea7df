package app.camera.dispatch.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

/** Decodes photos at a bounded size and encodes pictures as Base64 JPEG text. */
class ImageUtil private constructor() {

    /**
     * Decodes [file] halving it while it is larger than [maxWidth] x [maxHeight]; a bound that is
     * not positive leaves that side free. Null for a missing or unreadable file.
     */
    fun decode(file: File?, maxWidth: Int, maxHeight: Int): Bitmap? {
        if (file == null || !file.isFile) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Reads only the size; no pixels are allocated.
        BitmapFactory.decodeFile(file.path, bounds)
        // Powers of two only, since BitmapFactory rounds inSampleSize down to one. E.g. 4000x3000
        // within 1080x1920 gives 4 (1000x750).
        var sample = 1
        // If the size read fails, both sides are -1 and the sample stays 1.
        while ((maxWidth > 0 && bounds.outWidth / sample > maxWidth) ||
            (maxHeight > 0 && bounds.outHeight / sample > maxHeight)) {
            sample *= 2
        }
        return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun encode(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        // NO_WRAP keeps the Base64 text on one line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    companion object {
        val instance = ImageUtil()
    }
}
