/*
 * Reads JPEG entries from the device's external image store, added on or after a fixed date and
 * newest first, and publishes them as a LiveData list. loadImages runs the suspend query, posts
 * the result and then registers one change observer whose callback reloads the list. The observer
 * reference is the state shared between loading and onCleared, which unregisters it when the view
 * model is destroyed.
 */
package app.photo.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.database.ContentObserver
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import app.base.lib.core.ui.mvvm.viewmodel.BaseViewModel
import app.base.lib.core.util.log.Logger
import app.photo.model.PhotoItem

class PhotoViewModel : BaseViewModel() {

    private val imagesFlow = MutableLiveData<List<PhotoItem>>()
    val images: LiveData<List<PhotoItem>> get() = imagesFlow
    private var observer: ContentObserver? = null

    @SuppressLint("Recycle")
    suspend fun queryImages(): List<PhotoItem> {
        val imageItems = mutableListOf<PhotoItem>()
        // The cursor work runs on the IO dispatcher, and the filled list is read only after
        // withContext returns.
        withContext(Dispatchers.IO) {
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE
            )

            // The cutoff is in epoch seconds, the same unit as DATE_ADDED, so it can be compared
            // directly in the selection.
            val dateTaken = parseDateToSeconds(22, 10, 2008)
            val selection =
                "${MediaStore.Images.Media.DATE_ADDED} >= ? and ${MediaStore.Images.Media.MIME_TYPE} = ?"
            val selectionArgs = arrayOf(
                dateTaken.toString(),
                "image/jpeg"
            )

            // Descending DATE_ADDED puts the most recently added image first in the list.
            val sortOrder = "${MediaStore.Images.Media.DATE_ADDED}  DESC"
            val query =
                getApplication<Application>().contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )
            // A null cursor leaves the list empty; use closes the cursor even if a row throws.
            query?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dateAddedColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                val nameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val pathColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val sizeColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

                Logger("Found ${cursor.count} images")
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    // DATE_ADDED is stored in seconds, so it is scaled to milliseconds before
                    // building the Date.
                    val dateAdded = Date(
                        TimeUnit.SECONDS.toMillis(cursor.getLong(dateAddedColumn))
                    )
                    val displayName = cursor.getString(nameColumn)
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    // Empty files are skipped
                    val size = cursor.getString(sizeColumn)
                    // A null size is kept; only a size that parses to exactly zero skips the row.
                    if (size != null && size.toLong() == 0L) continue
                    val path = cursor.getString(pathColumn)


                    val image =
                        PhotoItem(
                            job = path
                        )
                    imageItems += image
                    Logger("Added image: $image")
                    Logger("image size $size")
                }
            }
        }

        Logger("found ${imageItems.size} images")
        return imageItems
    }

    private fun parseDateToSeconds(day: Int, month: Int, year: Int): Long {
        val date = "$day.$month.$year"
        val sdf = SimpleDateFormat("dd.MM.yyyy")
        // Parsing uses the device's default time zone, and an unparsable string falls back to 0
        // ms, which becomes 0 seconds.
        val timestamp = sdf.parse(date)?.time ?: 0L
        return TimeUnit.MILLISECONDS.toSeconds(timestamp)
    }


    // Reloads the list whenever the media store reports a change
    fun loadImages() {
        viewModelScope.launch {
            val images = queryImages()
            // setValue is valid here because the launch runs on viewModelScope's main dispatcher
            // after withContext has returned.
            imagesFlow.setValue(images)
            // The observer's callback calls loadImages again, so this check keeps each reload from
            // registering another observer.
            if (observer == null)
                observer = getApplication<Application>().contentResolver.observeChanges(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ) {
                    loadImages()
                }
        }
    }


    /**
     * Unregisters the single stored observer, so media store changes stop triggering reloads after
     * the view model is cleared.
     */
    override fun onCleared() {
        observer?.let {
            getApplication<Application>().contentResolver.unregisterContentObserver(it)
        }
    }
}
