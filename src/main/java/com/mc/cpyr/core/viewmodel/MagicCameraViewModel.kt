/*
 * Starts the wallpaper request in viewModelScope as soon as the ViewModel is made, and reports its
 * progress through loadState. The result goes to wallPaperLiveData. wallpaperData and the tab
 * titles change only when setWallpaperData is called.
 */
package com.mc.cpyr.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.camera.http.WallpaperData
import app.camera.http.repository.ImageNetDataRepository
import com.mc.cpyr.common.base.ErrorState
import com.mc.cpyr.common.base.LoadState
import com.mc.cpyr.common.base.PageState
import com.mc.cpyr.common.base.SuccessState
import kotlinx.coroutines.launch

/**
 * The magic camera home's data: the wallpapers from the image server, loaded when the ViewModel is
 * made, and the tab titles (the wallpapers' group keys, in order of first appearance).
 */
class MagicCameraViewModel : BaseViewModel() {
    private val repository = ImageNetDataRepository()

    val wallPaperLiveData = MutableLiveData<WallpaperData>()

    val tabTextList = MutableLiveData<List<String>>()

    /** Loading, success or error of the wallpaper request. */
    val loadState = MutableLiveData<PageState>(LoadState)

    /** The wallpapers the tabs show. */
    var wallpaperData: WallpaperData? = null
        private set

    init {
        // viewModelScope runs on the main thread, so the LiveData can be set with value. The
        // request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                wallPaperLiveData.value = repository.getWallpaperDataFromNet()
                loadState.value = SuccessState
            } catch (e: Exception) {
                loadState.value = ErrorState(e.message)
            }
        }
    }

    fun setWallpaperData(data: WallpaperData) {
        wallpaperData = data
        // Keys A, B, A, C give the tabs A, B, C.
        tabTextList.value = data.imageArr.map { it.key }.distinct()
    }
}
