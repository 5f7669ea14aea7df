/*
 * Fetches wallpaper and image data over the network. Each call signs the device parameters with
 * RequestSigner, passes the signed map to the service, and returns the payload that requireData
 * unwraps.
 */
package app.camera.http.repository

import app.net.api.RequestSigner
import app.camera.http.ImageApiClient
import app.camera.http.WallpaperData
import app.camera.http.ImageData

class ImageNetDataRepository {

    /**
     * The service is built on first access, so ImageApiClient is only touched once a fetch runs.
     */
    val service by lazy { ImageApiClient.getInstance().createService() }

    /**
     * 获取壁纸数据
     */
    suspend fun getWallpaperDataFromNet(): WallpaperData {
        val map = RequestSigner.INSTANCE.sign(RequestSigner.INSTANCE.deviceParams())
        return service.getWallpaper(map).requireData()
    }

    /**
     * 获取图片数据
     */
    suspend fun getImageDataFromNet(): ImageData {
        val map = RequestSigner.INSTANCE.sign(RequestSigner.INSTANCE.deviceParams())
        return service.getImage(map).requireData()
    }
}
