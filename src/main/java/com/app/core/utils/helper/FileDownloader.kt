/*
 * Runs file downloads on one background thread, so they happen one at a time in the order they
 * were asked for. It reports to the caller on the main thread through a Handler. Bitmap reads run
 * on the calling thread instead.
 */
package com.app.core.utils.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

/** Fetches wallpaper files by address (http(s) or file). */
object FileDownloader {
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    /**
     * Copies url to path on a background thread. The callback runs on the main thread with the
     * percentage done (when the size is known) and, last, with 100 and true, or with false on a
     * failure.
     */
    fun downloadFile(url: String, path: String, callback: (progress: Int, success: Boolean) -> Unit) {
        executor.execute {
            val success = try {
                val connection = URL(url).openConnection()
                val total = connection.contentLengthLong
                val target = File(path)
                target.parentFile?.mkdirs()
                // Bytes go to a .part file first and are renamed onto the target only when the
                // copy ends, so a partial copy never sits at the target path.
                val temp = File("$path.part")
                connection.getInputStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            // A length of -1 means the server gave none, so no progress is posted.
                            // With 200000 bytes in total and 50000 done, progress is 25.
                            if (total > 0) {
                                val progress = (done * 100 / total).toInt()
                                main.post { callback(progress, false) }
                            }
                        }
                    }
                }
                // The rename's result is the outcome, so a failed rename also reports false.
                temp.renameTo(target)
            } catch (e: Exception) {
                LogUtils.logger.d("download failed: $e")
                File("$path.part").delete()
                false
            }
            // This is posted after every progress post on the same handler, so it always arrives
            // last.
            main.post { callback(if (success) 100 else 0, success) }
        }
    }

    /** Reads an image; blocks, so it is called off the main thread. Null when it can't be read. */
    fun downloadBitmap(url: String): Bitmap? = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        LogUtils.logger.d("download failed: $e")
        null
    }
}
