package com.app.lib.changebg.model

/** A photo of the device's album; path is its content uri. */
data class GalleryImage(val path: String, val name: String)
