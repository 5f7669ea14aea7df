/*
 * Opens a routed screen that sets its layout and status bar, then hosts the fragment routed at
 * "/phrase/new" directly over the window content.
 */
package com.qq.phrase.main

import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.ui.R
import com.common.ui.base.util.StatusBarUtils
import app.lifecycle.AppActivity

@Route(path = "/phrase/main")
class PhraseActivity : AppActivity() {
    override fun initView() {
        ARouter.getInstance().inject(this)
        setContentView(R.layout.phrase_activity_main)
        val statusBarLayout = ActivityCompat.requireViewById<View>(this, R.id.PhraseStatusBar)
        StatusBarUtils.setStatusBar(this, statusBarLayout)
        // After recreation the fragment manager restores the earlier fragment, so returning here
        // keeps a second copy from being added.
        if (supportFragmentManager.findFragmentById(android.R.id.content) != null) return
        // The cast throws if the route does not yield a Fragment.
        val fragment = ARouter.getInstance().build("/phrase/new").navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        // Added over android.R.id.content with its class simple name as tag, so it draws on top of
        // the status bar layout.
        transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
        transaction.commit()
    }

}
