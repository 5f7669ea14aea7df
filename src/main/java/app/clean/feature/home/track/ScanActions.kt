package app.clean.feature.home.track

import app.runtime.EventAgentHub

/** Events of the junk-scan header: each tap and each time the page shows. */
object ScanActions {
    /**
     * Sent each time the page shows; the other events each follow a tap.
     */
    fun refresh() = EventAgentHub.instance.onEvent("home_scan_show")

    fun cleanAction() = EventAgentHub.instance.onEvent("home_scan_clean_click")

    fun openDetailPage() = EventAgentHub.instance.onEvent("home_scan_detail_click")

    fun startScanAction() = EventAgentHub.instance.onEvent("home_scan_start_click")

    fun openScanPage() = EventAgentHub.instance.onEvent("home_scan_area_click")
}
