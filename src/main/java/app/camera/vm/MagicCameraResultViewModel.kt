package app.camera.vm

import app.base.viewmodel.BaseViewModel
import app.camera.MagicType
import app.cloud.api.CloudApi

import oO0OOo0O.oo0Oo0.o0oO0O0O

import oOO0o0O0.oOOoo0o.o0o0OO

class MagicCameraResultViewModel : BaseViewModel() {

    // 传输结果
    private val resultLiveData = o0oO0O0O<String>()


    /**
     * CloudApi is set up before any request method can run.
     */
    init {
        CloudApi.getInstance().init()
    }

    /**
     * 一键请求AI卡通
     */
    fun reqCartoonPic(imgPath: String) {
        launch(o0o0OO.o00o000O()) {
            val cartoonApi = CloudApi.getInstance().requestCartoon(imgPath)
            // Every request posts to the same LiveData, so an observer sees only the latest
            // result, whichever request finishes last.
            resultLiveData.o000Oo0O(cartoonApi.requireData())
        }
    }

    /**
     * 一键swap性別
     */
    fun reqSwapGender(gender: Long, imgPath: String) {
        launch(o0o0OO.o00o000O()) {
            val swapGenderApi = CloudApi.getInstance().requestSwapGender(gender, imgPath)
            resultLiveData.o000Oo0O(swapGenderApi.requireData())
        }
    }

    /**
     * AGE_CHANGE and BACK_CHILDHOOD share one request; for SWAP_GENDER, ageParam is passed as the
     * gender value.
     */
    fun applyMagicType(type: MagicType, ageParam: Long, img: String) {
        when (type) {
            MagicType.CARTOON -> reqCartoonPic(img)
            MagicType.AGE_CHANGE -> changeAgePic(ageParam, img)
            MagicType.BACK_CHILDHOOD -> changeAgePic(ageParam, img)
            MagicType.SWAP_GENDER -> reqSwapGender(ageParam, img)
        }
    }

    /**
     * 一键尝试年龄
     */
    fun changeAgePic(age: Long, imgPath: String) {
        launch(o0o0OO.o00o000O()) {
            val ageChangeApi = CloudApi.getInstance().requestAgeChange(age, imgPath)
            resultLiveData.o000Oo0O(ageChangeApi.requireData())
        }
    }

    fun getResultLiveData(): o0oO0O0O<String> {
        return resultLiveData
    }
}
