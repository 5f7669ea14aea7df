package com.app.feature.changebg.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.camera.http.repository.ImageNetDataRepository
import com.app.feature.common.model.ThumbnailData
import com.app.feature.common.model.ThumbnailItem
import kotlinx.coroutines.Dispatchers

/** The editor's backgrounds from the image catalogue, grouped by image id, and the tab of each group. */
class MainViewModel : BaseViewModel() {
    private val repository by lazy { ImageNetDataRepository() }
    val thumbnailData = MutableLiveData<ThumbnailData>()
    val tabNames = MutableLiveData<List<String>>()

    fun loadThumbnails() {
        launch(Dispatchers.IO) {
            // A sort value that is missing or not a number counts as 0; sortedBy is stable, so
            // ties keep the server's order.
            val images = repository.getImageDataFromNet().imageArr.sortedBy { it.sort?.toIntOrNull() ?: 0 }
            // groupBy keeps the order in which ids are first seen, so each group's items sit
            // together and stay ordered by sort.
            val items = images.groupBy { it.id ?: "" }.values.flatten().map {
                // thumbnailUrl falls back to imageUrl, and the id becomes groupName.
                ThumbnailItem(it.title ?: "", it.imageUrl ?: "", it.thumbnailUrl ?: it.imageUrl ?: "", it.id ?: "")
            }
            thumbnailData.postValue(ThumbnailData(items))
        }
    }

    /** The tabs follow the groups in the order the strip shows them. */
    fun updateThumbnails(data: ThumbnailData) {
        // Sets value directly, so this must run on the main thread.
        tabNames.value = data.items.map { it.groupName }.distinct()
    }
}
