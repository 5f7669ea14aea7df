package app.camera.dispatch.util.log

import com.base.common.lib.util.log.VLog

/** The magic camera's logger. */
fun tagLogger(): VLog.TagLogger = VLog.scoped("CameraFaceDispatch")
