package app.camera.dispatch.model

import android.graphics.Bitmap
import app.camera.dispatch.MagicType

/** A photo ready for an effect: its compressed file, the decoded picture, that picture as Base64 and the effect. */
data class CompressedImage(
    val path: String?,
    val bitmap: Bitmap?,
    val encoded: String?,
    val type: MagicType
)
