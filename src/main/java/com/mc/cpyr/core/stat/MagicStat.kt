package com.mc.cpyr.core.stat

import app.runtime.EventAgentHub

/** The magic camera home's click events. */
object MagicStat {
    /**
     * Every click goes through here, so each report is a single onEvent call carrying only the
     * event name, with no parameters.
     */
    private fun report(event: String) = EventAgentHub.instance.onEvent(event)

    fun reportCartoonClick() = report("magic_cartoon_click")
    fun reportAgeChangeClick() = report("magic_age_change_click")
    fun reportBackChildhoodClick() = report("magic_back_childhood_click")
    fun reportSwapGenderClick() = report("magic_swap_gender_click")
    fun reportBannerClick() = report("magic_banner_click")
    fun reportMoreClick() = report("magic_more_click")
    fun reportTabClick() = report("magic_tab_click")
}
