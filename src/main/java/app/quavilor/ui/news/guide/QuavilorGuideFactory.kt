package app.quavilor.ui.news.guide

import com.vellafen.module.quavilor.manager.QuavilorGuide

/**
 * Each invocation returns a new QuavilorGuide instance; nothing is cached.
 */
internal object QuavilorGuideFactory : () -> QuavilorGuide {
    override fun invoke(): QuavilorGuide {
        return QuavilorGuide()
    }
}
