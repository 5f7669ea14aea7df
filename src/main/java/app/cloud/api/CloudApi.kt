package app.cloud.api

import android.util.Base64
import app.core.util.http.HttpClientFactory
import app.net.api.ApiResponse
import java.io.File
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The AI photo-effect server's calls: each sends the photo as Base64 JPEG text and answers the result picture. */
interface FaceEffectApi {
    /**
     * Fields are sent form-urlencoded, so the Base64 text is percent-encoded in the body.
     */
    @FormUrlEncoded
    @POST("face/cartoon")
    suspend fun cartoon(@Field("image") image: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("face/gender")
    suspend fun swapGender(@Field("gender") gender: Long, @Field("image") image: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("face/age")
    suspend fun changeAge(@Field("age") age: Long, @Field("image") image: String): ApiResponse<String>
}

/**
 * Client of the AI photo-effect server (cartoon, gender swap, age change). The system property
 * app.cloud.baseUrl points it at another server (tests: a local one).
 */
class CloudApi private constructor() {
    private var api: FaceEffectApi? = null

    fun init() {
        // The service is built once; later calls keep the first one, so a base URL property set
        // after the first init has no effect.
        if (api == null) {
            api = Retrofit.Builder()
                .baseUrl(System.getProperty("app.cloud.baseUrl", "https://cloud.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClientFactory.createHttpClient(true, true))
                .build()
                .create(FaceEffectApi::class.java)
        }
    }

    /**
     * Every request goes through here, so a call before init fails with IllegalStateException
     * rather than a null pointer.
     */
    private fun service(): FaceEffectApi = api ?: throw IllegalStateException("CloudApi.init was not called")

    /**
     * Reads the whole file into memory; NO_WRAP keeps the Base64 text on one line, with no line
     * breaks in the field.
     */
    private fun encode(imgPath: String): String = Base64.encodeToString(File(imgPath).readBytes(), Base64.NO_WRAP)

    suspend fun requestCartoon(imgPath: String): ApiResponse<String> = service().cartoon(encode(imgPath))

    suspend fun requestSwapGender(gender: Long, imgPath: String): ApiResponse<String> =
        service().swapGender(gender, encode(imgPath))

    suspend fun requestAgeChange(age: Long, imgPath: String): ApiResponse<String> =
        service().changeAge(age, encode(imgPath))

    companion object {
        private val instance = CloudApi()

        @JvmStatic
        fun getInstance(): CloudApi = instance
    }
}
