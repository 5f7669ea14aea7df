package com.app.module.page.nav

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the mine pages over the current activity's content, on its back stack. */
object PageNavigator {
    @JvmStatic
    fun openSubPage(context: Context) = open(context, "/mine/fragment/home_detail")

    /**
     * Same as openSubPage; both names open the detail page.
     */
    @JvmStatic
    fun open(context: Context) = openSubPage(context)

    @JvmStatic
    fun openPage(context: Context) = open(context, "/mine/fragment/home")

    private fun open(context: Context, path: String) {
        // A context that is not a FragmentActivity, such as the application context, does nothing.
        val activity = context as? FragmentActivity ?: return
        // An unknown path, or one that is not a Fragment, also does nothing.
        val fragment = ARouter.getInstance().build(path).navigation() as? Fragment ?: return
        // add rather than replace, so the page stacks over the content and Back pops it. commit()
        // throws after the state is saved.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, path)
            .addToBackStack(path)
            .commit()
    }
}
