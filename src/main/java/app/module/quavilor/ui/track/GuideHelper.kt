package app.module.quavilor.ui.track

import app.runtime.EventAgentHub

/** Reports what the user does with the news guide. */
object GuideHelper {
    /**
     * These names are the keys sent to EventAgentHub. Renaming one reports it as a separate event.
     */
    @JvmStatic
    fun onGuideShow() = EventAgentHub.instance.onEvent("news_guide_show")

    @JvmStatic
    fun onTargetClick() = EventAgentHub.instance.onEvent("news_guide_click")

    @JvmStatic
    fun onMaskClick() = EventAgentHub.instance.onEvent("news_guide_mask_click")

    @JvmStatic
    fun onCloseClick() = EventAgentHub.instance.onEvent("news_guide_close")
}
