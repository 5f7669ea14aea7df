package app.clean.base.util

import androidx.core.content.ContextCompat
import app.base.common.context.ApplicationHolder

/** The colour value of a colour resource. */
object ThemeColorProvider {
    /**
     * Resolves against the application's theme, not an activity's; an unknown id throws.
     */
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(ApplicationHolder.application, colorRes)
}
