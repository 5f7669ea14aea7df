package app.camera.http

import app.camera.studio.feature.data.ImageArrResult
import app.camera.studio.feature.data.ImageItem

/** The image server's effect templates. */
class ImageData(imageArr: List<ImageItem>) : ImageArrResult(imageArr)
