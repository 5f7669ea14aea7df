package com.app.feature.changebg.ui.viewmodel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.changebg.viewmodel.ShareViewModel
import app.core.util.http.HttpClientFactory
import app.net.api.ApiResponse
import com.app.feature.ads.state.ErrorState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.io.ByteArrayOutputStream
import java.io.File

/** The cutout server: takes the photo, then cuts the person out of it. */
interface CutoutApi {
    /**
     * Both calls are suspend functions; their failures land in the catch blocks of the callers
     * below.
     */
    @POST("upload")
    suspend fun upload(@Body image: RequestBody): ApiResponse<UploadData>

    @FormUrlEncoded
    @POST("cutout")
    suspend fun cutout(@Field("url") url: String): ApiResponse<CutoutData>

    companion object {
        /** The system property app.cutout.baseUrl points it at another server (tests: a local one). */
        fun create(): CutoutApi = Retrofit.Builder()
            .baseUrl(System.getProperty("app.cutout.baseUrl", "https://cutout.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(HttpClientFactory.createHttpClient(true, false))
            .build()
            .create(CutoutApi::class.java)
    }
}

/**
 * url is null when the upload gave no address; isSuccess is derived from that.
 */
class UploadData(val url: String?)

/** content: the cut-out person as base64 PNG data. */
class CutoutData(val content: String?)

class UploadResult(val isSuccess: Boolean, val data: UploadData?)

/** The editor's state: the face photo, its upload and cutout, the background and the saved result. */
class EditViewModel : BaseViewModel() {
    val faceImage = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val backgroundUrl = MutableLiveData<String>()
    /**
     * The same LiveData object as ShareViewModel's, so values set here reach that holder's
     * observers.
     */
    val resultBitmap: MutableLiveData<Bitmap> = ShareViewModel.resultBitmap
    val uploadResult = MutableLiveData<UploadResult?>()
    val cutoutContent = MutableLiveData<String?>()
    /**
     * Typed Any, but this class posts only ErrorState.
     */
    val errorState = MutableLiveData<Any>()
    /**
     * lazy, so the client is built on the first request and not when the model is created.
     */
    private val api by lazy { CutoutApi.create() }

    /** Reads the photo (a file path or content uri), turns it by degrees, shrinks it to maxSide (none when not positive) and uploads it as JPEG. */
    fun processFaceImage(activity: Activity, path: String, degrees: Int, maxSide: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val uri = Uri.parse(path)
                // Anything without the content scheme is read as a file path; openInputStream can
                // return null, which the next line turns into an error.
                val input = if (uri.scheme == "content") activity.contentResolver.openInputStream(uri) else File(path).inputStream()
                var bitmap = input?.use { BitmapFactory.decodeStream(it) } ?: throw IllegalArgumentException("图片无法读取")
                // For example, maxSide 1080 on a 4000×3000 photo gives 0.27, so the result is
                // 1080×810; smaller photos keep a scale of 1.
                val scale = if (maxSide > 0) minOf(1f, maxSide.toFloat() / maxOf(bitmap.width, bitmap.height)) else 1f
                // When nothing changes, the decoded bitmap is used as it is, without a copy.
                if (degrees != 0 || scale < 1f) {
                    // Rotates first, then scales; filtering set to true smooths the resize.
                    val matrix = Matrix().apply { postRotate(degrees.toFloat()); postScale(scale, scale) }
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
                val data = api.upload(bytes.toRequestBody("image/jpeg".toMediaType())).requireData()
                // A null url still posts a result, with isSuccess false.
                uploadResult.postValue(UploadResult(data.url != null, data))
            } catch (e: Exception) {
                // Falls back to a fixed text when the exception has no message.
                errorState.postValue(ErrorState(e.message ?: "图片上传失败"))
            }
        }
    }

    fun requestCutout(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // content can be null, and observers then receive null.
                cutoutContent.postValue(api.cutout(url).requireData().content)
            } catch (e: Exception) {
                errorState.postValue(ErrorState(e.message ?: "抠图失败"))
            }
        }
    }
}
