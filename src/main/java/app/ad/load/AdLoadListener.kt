/*
 * A Kotlin view of an ad load request. It adds load data, status dispatch, render attachment and
 * an end callback that takes a Boolean to the task-level AdLoadListener it extends.
 */
package app.ad.load

import ad.single.container.AdStatus
import app.ad.render.nativead.AdRenderWrap
import app.common.data.bean.AdItem

/** One ad load request: its data, its render, and where its statuses and its end go; SingleAdLoad runs it. */
interface AdLoadListener : app.ad.single.core.load.task.AdLoadListener {
    val loadData: AdItem

    fun dispatchStatus(adStatus: AdStatus, desc: String)

    fun attachRender(render: AdRenderWrap)

    fun setLoadEndCallback(block: (Boolean) -> Unit)

    fun onStatusChanged(adStatus: AdStatus, desc: String)
}
