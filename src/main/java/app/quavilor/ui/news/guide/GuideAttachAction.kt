package app.quavilor.ui.news.guide

import android.view.View
import androidx.lifecycle.viewModelScope
import app.utils.view.ViewReadyWaiter
import oO0OOo0O.o0O00000.oOO0OO0.oOo0000_2

internal class GuideAttachAction(
    val render: NewsScaleViewModel,
    val view: View,
    val activity: oOo0000_2
) : () -> Boolean {
    /**
     * Defers showing until the view is ready; the wait runs in viewModelScope. Always returns
     * true.
     */
    override fun invoke(): Boolean {
        // 等待View就绪后展示引导
        ViewReadyWaiter.runWhenReady(render.viewModelScope, view, GuideShowAction(this))
        return true
    }
}
