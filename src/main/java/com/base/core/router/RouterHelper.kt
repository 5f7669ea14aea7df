package com.base.core.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The result is Any? because a path may name a page or a service, so callers cast it.
 */
object RouterHelper {
    /** The service or page registered at path; null when nothing answers there. */
    fun navigation(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
