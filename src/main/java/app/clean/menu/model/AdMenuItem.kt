/*
 * A plain holder in which only adView changes after construction.
 */
package app.clean.menu.model

import com.app.ad.listener.AdListener
import com.app.ads.sdk.display.render.AdRender

/** A list row with a title over the ad named adName; the ad, once shown, is kept for later binds. */
class AdMenuItem(val title: String, val adName: String, val listener: AdListener) {
    /**
     * Null until an ad has been shown for this row.
     */
    var adView: AdRender? = null
}
