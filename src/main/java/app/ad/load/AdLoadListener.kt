package app.ad.load

import ad.single.container.AdStatus
import app.ad.render.nativead.MagicFragmentMainBinding
import app.common.data.bean.AdItem

/** One ad load request: its data, its render, and where its statuses and its end go. */
interface AdLoadListener {
    val loadData: AdItem
    val render: MagicFragmentMainBinding?

    fun dispatchStatus(adStatus: AdStatus, desc: String)

    fun attachRender(render: MagicFragmentMainBinding)

    fun setLoadEndCallback(block: (Boolean) -> Unit)
}
