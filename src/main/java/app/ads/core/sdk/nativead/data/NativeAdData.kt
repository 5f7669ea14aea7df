package app.ads.core.sdk.nativead.data

import android.graphics.Bitmap
import android.view.View

/** A native ad's content for a renderer: texts, icon, media, and the click and impression hooks of its network. */
class NativeAdData(
    val title: String?,
    val description: String?,
    val actionText: String?,
    val iconBitmap: Bitmap?,
    val mediaView: View?,
    val imageUrl: String?,
) {
    /**
     * Null when the ad brings no click handler, so renderers must check before attaching it.
     */
    var clickListener: View.OnClickListener? = null

    /** Icon address and the network's logo, for renderers that show them (DefaultNativeAdRenderer). */
    var iconUrl: String = ""
    /**
     * Null when the network supplies no logo.
     */
    var logoBitmap: Bitmap? = null

    /** Called with the views that count for clicks once the ad is on screen. */
    var impressionHandler: ((List<View>) -> Unit)? = null
}
