package com.dn.vi.app.base.lifecycle.router

import android.app.Activity
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/** The activity a route is opened from, with the router that opens it. */
class RouteContext(activity: Activity) : ContextWrapper(activity) {
    /**
     * The process-wide router; ARouter.init must have run before anything is navigated.
     */
    fun router(): ARouter = ARouter.getInstance()
}
