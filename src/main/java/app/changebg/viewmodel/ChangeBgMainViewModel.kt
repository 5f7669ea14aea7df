/*
 * Fetches image data from the network on creation and posts the raw result, and publishImageIds
 * turns such a result into an ordered id list. Items are deduplicated by id, ordered by their
 * numeric sort value, and their ids are posted to imageIds.
 */
package app.changebg.viewmodel

import androidx.lifecycle.LiveData
import app.base.viewmodel.BaseViewModel
import app.camera.studio.feature.data.ImageArrResult
import app.camera.studio.feature.data.ImageItem
import app.camera.http.repository.ImageNetDataRepository
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers

class ChangeBgMainViewModel : BaseViewModel() {
    private val repository: ImageNetDataRepository by lazy {
        ImageNetDataRepository()
    }

    //原始图片数据
    val imageArrResult = MutableLiveData<ImageArrResult>()

    //图片id数据
    private val _imageIds = MutableLiveData<List<String>>()

    val imageIds: LiveData<List<String>>
        get() = _imageIds

    init {
        //请求数据
        getImageDataFromNet()
    }

    /**
     * 请求网络数据
     */
    fun getImageDataFromNet() {
        // Runs on the IO dispatcher, so LiveData values are posted rather than set.
        launch(Dispatchers.IO) {
            //网络请求原始数据
            val result = repository.getImageDataFromNet()
            //发布原始数据
            imageArrResult.postValue(result)
        }
    }

    /**
     * 将处理后的数据发送给UI层作为主页的数据提供者-目前仅提供列表的id展示
     */
    fun publishImageIds(imageArrResult: ImageArrResult) {
        imageArrResult.let {
            val list = ArrayList<String>()
            // distinctBy keeps each id's first item; sort values "10" and "2" come out as 2 then
            // 10, since they are compared as integers.
            it.getImageArr().distinctBy { item -> item.getId() }.sortedWith(ImageIdComparator()).forEach { item ->
                list.add(item.getId())
            }
            //设置图片id
            _imageIds.postValue(list)
        }
    }


    /**
     * 比较器-只用于为图片列表按序号排序
     */
    class ImageIdComparator<T> : Comparator<T> {
        /**
         * A non-integer sort string throws NumberFormatException out of publishImageIds.
         */
        override fun compare(a: T, b: T): Int = compareValues(Integer.parseInt((a as ImageItem).getSort()), Integer.parseInt((b as ImageItem).getSort()))
    }
}
