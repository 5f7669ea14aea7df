package app.photo.model

/** A photo on the device: its file path. */
data class PhotoItem(val job: String)
