package app.camera.http

import app.camera.studio.feature.data.ImageItem

/** The image server's wallpapers. */
class WallpaperData(val imageArr: List<ImageItem>)
