package com.app.feature.common.model

/** One background of the editor's thumbnail strip; groupName is the tab it belongs to. */
data class ThumbnailItem(val name: String, val imageUrl: String, val thumbnailUrl: String, val groupName: String)
