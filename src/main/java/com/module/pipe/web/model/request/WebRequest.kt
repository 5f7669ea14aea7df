package com.module.pipe.web.model.request

import com.qq.web.page.WebToolbarActivity

/**
 * What a web page shows, handed to WebToolbarActivity under ExtraStore "web.req": the page at
 * [url], or else the HTML [content]; [title] for the toolbar; [showProgress] shows a load bar.
 */
class WebRequest @JvmOverloads constructor(
    val url: String?,
    val title: String? = null,
    val content: String? = null,
    val tag: String? = null,
    val showProgress: Boolean = false
) {
    /** Gives the page its fields from this request. */
    fun bind(page: WebToolbarActivity) {
        // Nulls are copied as well, replacing whatever the page held.
        page.url = url
        page.title = title
        page.content = content
        page.tag = tag
        page.showProgress = showProgress
    }
}
