/*
 * Runs the cloud photo effects in the background and reports every result string through one
 * shared LiveData. CloudApi is initialised when the view model is created, before any request can
 * start. applyMagicType chooses the request from the MagicType. Each request is launched with
 * Dispatchers.IO and posts the value that requireData returns. Results from overlapping requests
 * therefore arrive in the order they finish, not the order they were called.
 */
package app.camera.vm

import app.base.viewmodel.BaseViewModel
import app.camera.dispatch.MagicType
import app.cloud.api.CloudApi

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers

class MagicCameraResultViewModel : BaseViewModel() {

    // 传输结果
    private val resultLiveData = MutableLiveData<String>()


    init {
        CloudApi.getInstance().init()
    }

    /**
     * 一键请求AI卡通
     */
    fun reqCartoonPic(imgPath: String) {
        launch(Dispatchers.IO) {
            val cartoonApi = CloudApi.getInstance().requestCartoon(imgPath)
            // postValue is used because this code runs off the main thread.
            resultLiveData.postValue(cartoonApi.requireData())
        }
    }

    /**
     * 一键swap性別
     */
    fun reqSwapGender(gender: Long, imgPath: String) {
        launch(Dispatchers.IO) {
            val swapGenderApi = CloudApi.getInstance().requestSwapGender(gender, imgPath)
            resultLiveData.postValue(swapGenderApi.requireData())
        }
    }

    fun applyMagicType(type: MagicType, ageParam: Long, img: String) {
        when (type) {
            MagicType.CARTOON -> reqCartoonPic(img)
            // AGE_CHANGE and BACK_CHILDHOOD share changeAgePic and differ only in the ageParam
            // passed in.
            MagicType.AGE_CHANGE -> changeAgePic(ageParam, img)
            MagicType.BACK_CHILDHOOD -> changeAgePic(ageParam, img)
            // SWAP_GENDER passes ageParam through as the gender value.
            MagicType.SWAP_GENDER -> reqSwapGender(ageParam, img)
        }
    }

    /**
     * 一键尝试年龄
     */
    fun changeAgePic(age: Long, imgPath: String) {
        launch(Dispatchers.IO) {
            val ageChangeApi = CloudApi.getInstance().requestAgeChange(age, imgPath)
            resultLiveData.postValue(ageChangeApi.requireData())
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can also write to it.
     */
    fun getResultLiveData(): MutableLiveData<String> {
        return resultLiveData
    }
}
