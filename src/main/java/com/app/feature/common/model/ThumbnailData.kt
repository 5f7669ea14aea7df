package com.app.feature.common.model

/** The editor's backgrounds, each group's items next to each other. */
data class ThumbnailData(val items: List<ThumbnailItem>)
