/*
 * Waits until the target view is ready, then shows the guide. It passes itself to GuideShowAction
 * so later steps can reach the view model, view and activity.
 */
package app.quavilor.ui.news.guide

import android.view.View
import androidx.lifecycle.viewModelScope
import app.module.task.view.ViewTaskHelper
import androidx.fragment.app.FragmentActivity

internal class GuideAttachAction(
    val render: NewsScaleViewModel,
    val view: View,
    val activity: FragmentActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        // 等待View就绪后展示引导
        ViewTaskHelper.runWhenReady(render.viewModelScope, view, GuideShowAction(this))
        // Returns true as soon as the guide is scheduled. The guide itself appears later.
        return true
    }
}
