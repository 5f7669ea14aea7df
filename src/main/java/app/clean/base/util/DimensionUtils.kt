package app.clean.base.util

import app.base.common.context.ApplicationHolder

/** dp to pixels with the screen's density. */
object DimensionUtils {
    /**
     * At density 3, 16 dp gives 48 px; the result is not rounded.
     */
    fun dp(value: Float): Float = value * ApplicationHolder.application.resources.displayMetrics.density
}
