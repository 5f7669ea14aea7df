package com.app.common.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a route from an activity: an activity route starts, a fragment route is shown over the content. */
object RouteNavigator {
    fun navigate(activity: Activity, path: String) {
        val target = ARouter.getInstance().build(path).navigation(activity)
        // Only a FragmentActivity can show a fragment route. On any other activity the fragment is
        // built and dropped.
        if (target is Fragment && activity is FragmentActivity) {
            // Tagged and pushed on the back stack by path, so Back removes the fragment.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, target, path)
                .addToBackStack(path)
                .commit()
        }
    }
}
