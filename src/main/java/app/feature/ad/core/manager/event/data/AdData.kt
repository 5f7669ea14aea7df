package app.feature.ad.core.manager.event.data

import android.view.View

/**
 * AdLoader's placeholder sends only SHOW_SUCCESS, CLICK and CLOSE.
 */
enum class AdStatus { LOADING, SHOW_SUCCESS, CLICK, ERROR, CLOSE }

/** Readiness of an ad position. */
class AdState(val name: String)

/** The ad shown in a position. */
class AdContent(val name: String, val view: View)
