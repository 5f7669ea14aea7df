/*
 * Compresses a chosen photo on background threads, decodes and re-encodes it with the stored size
 * limits, and publishes the outcome through one event stream. The selected MagicType is shared
 * state. It labels each result and picks the "from" value for analytics, so set it before
 * dispatching. Compressed files are written under the directory returned by getMagicCameraDir.
 * Observers get null when compression starts or fails, and Resource.Success when it finishes.
 */
package app.camera.dispatch

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import app.camera.dispatch.util.ImageUtil
import app.camera.dispatch.util.log.tagLogger
import app.base.common.context.ApplicationHolder
import app.runtime.EventAgentHub
import app.camera.dispatch.model.CompressedImage
import java.io.File
import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban
import livedata.event.EventFlow
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.lib.core.common.data.Resource

object CameraFaceDispatch {

    /**
     * Stays BACK_CHILDHOOD until setCurrentType is called. It is read again when compression
     * succeeds, so changing it mid-compression changes the result's label.
     */
    private var currentType = MagicType.BACK_CHILDHOOD

    fun getCurrentType(): MagicType{
        return currentType
    }

    fun setCurrentType(type: MagicType){
        currentType = type
    }

    /**
     * Callers see this only as read-only LiveData. Null carries no image, so observers must treat
     * it as "nothing yet or failed".
     */
    private val resultLiveData = EventFlow<Resource<CompressedImage>?>()

    fun getResultLiveData(): LiveData<Resource<CompressedImage>?>{
        return resultLiveData
    }

    fun getMagicCameraDir(): String {
        // Internal storage is used only when removable external storage isn't mounted
        val cachePath: String = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            ApplicationHolder.application.getExternalFilesDir("")?.absolutePath + "/magicCamera"
        } else {
            ApplicationHolder.application.filesDir.absolutePath + "/magicCamera"
        }
        val file = File(cachePath)
        if (!file.exists()){
            // mkdirs also creates any missing parent folders, and this check runs on every call.
            file.mkdirs()
        }
        return cachePath
    }

    fun reportEvent(point: String){
        tagLogger().debug("类型 = ${getCurrentType().label}")
        // The caller supplies the event name and only the "from" value varies. For example,
        // AGE_CHANGE sends {"from": "aged"}.
        when(getCurrentType()){
            MagicType.BACK_CHILDHOOD -> {
                EventAgentHub.dispatch(point, mapOf("from" to "childhood"))
            }
            MagicType.AGE_CHANGE -> {
                EventAgentHub.dispatch(point, mapOf("from" to "aged"))
            }
            MagicType.CARTOON -> {
                EventAgentHub.dispatch(point, mapOf("from" to "cartoon"))
            }
            MagicType.SWAP_GENDER -> {
                EventAgentHub.dispatch(point, mapOf("from" to "gender"))
            }
        }
    }

    private fun compressImage(context: Context, imgPath: String, width: Int, height: Int){
        GlobalScope.launch(Dispatchers.IO) {
            Luban.with(context)
                .load(imgPath)
                .setTargetDir(getMagicCameraDir())
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        // Emissions are sent to the main dispatcher because the compress callbacks
                        // may run on a worker thread.
                        GlobalScope.launch(Dispatchers.Main) {
                            resultLiveData.emit(null)
                            tagLogger().info("start compress img file")
                        }
                    }

                    override fun onSuccess(file: File?) {
                        tagLogger().info("compress img file suc -> path: ${file?.path} & size: ${file?.length()}")
                        // Decoding and encoding happen on the callback's thread before the result
                        // is posted. width and height are the values captured when dispatchImage
                        // ran.
                        val decode = ImageUtil.instance.decode(file, width, height)
                        val encode = ImageUtil.instance.encode(decode)
                        val result = CompressedImage(file?.path, decode, encode, getCurrentType())
                        GlobalScope.launch(Dispatchers.Main) {
                            resultLiveData.emit(Resource.Success(result))
                        }
                    }

                    override fun onError(e: Throwable?) {
                        GlobalScope.launch(Dispatchers.Main) {
                            resultLiveData.emit(null)
                            tagLogger().info("compress img file fail -> ${e?.message}")
                        }

                    }

                })
                .launch()
        }
    }

    /**
     * These are passed as they are to ImageUtil.decode unless setMaxSize has been called first.
     */
    private var maxWidth = 0

    private var maxHeight = -1

    fun dispatchImage(context: Context, imgPath: String){
        tagLogger().info("start dispatch -> imgPath: $imgPath")
        // Passing the application context keeps long-running compression from holding a screen's
        // context.
        val applicationContext = context.applicationContext
        compressImage(applicationContext, imgPath, maxWidth, maxHeight)
    }

    /**
     * Only affects later dispatchImage calls, because compressions already started keep the values
     * they captured.
     */
    fun setMaxSize(width: Int, height: Int) {
        maxWidth = width
        maxHeight = height
    }
}
