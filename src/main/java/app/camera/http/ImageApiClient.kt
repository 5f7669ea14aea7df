/*
 * Declares two GET calls that Retrofit turns into suspend functions returning the server's wrapped
 * response. A singleton builds the service with Gson conversion.
 */
package app.camera.http

import app.core.util.http.HttpClientFactory
import app.net.api.ApiResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The image server's calls; each takes the signed device parameters as "value". */
interface ImageApi {
    @GET("wallpaper/v1")
    suspend fun getWallpaper(@Query("value") params: String): ApiResponse<WallpaperData>

    @GET("image/v1")
    suspend fun getImage(@Query("value") params: String): ApiResponse<ImageData>
}

/**
 * Builds the image server's client. The system property app.image.baseUrl points it at another
 * server (tests: a local one).
 */
class ImageApiClient private constructor() {
    /**
     * Each call builds a new Retrofit instance and HTTP client, so a caller that keeps the
     * returned service avoids rebuilding them. The base URL property is read at every build and,
     * as Retrofit requires, must end in a slash.
     */
    fun createService(): ImageApi = Retrofit.Builder()
        .baseUrl(System.getProperty("app.image.baseUrl", "https://image.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(HttpClientFactory.createHttpClient(true, false))
        .build()
        .create(ImageApi::class.java)

    companion object {
        private val instance = ImageApiClient()

        @JvmStatic
        fun getInstance(): ImageApiClient = instance
    }
}
