package search.ui.data

import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The hot-word server: GET hots gives {"data":{"words":[{"name":…}]}}. The host stays; the system
 * property app.hotword.baseUrl points it elsewhere (a local server in tests).
 */
interface HotwordApi {
    @GET("hots")
    fun hots(): Call<HotwordResponse>

    /**
     * Fields are nullable because Gson leaves absent JSON keys null, even where Kotlin types say
     * otherwise.
     */
    class HotwordResponse(@SerializedName("data") private val data: HotwordData?) {
        fun data(): HotwordData? = data
    }

    class HotwordData(@SerializedName("words") private val words: List<HotwordDto>?) {
        fun words(): List<HotwordDto>? = words
    }

    companion object {
        @JvmStatic
        fun instance(): HotwordApi = Retrofit.Builder()
            .baseUrl(System.getProperty("app.hotword.baseUrl", "https://hotword.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HotwordApi::class.java)
    }
}
