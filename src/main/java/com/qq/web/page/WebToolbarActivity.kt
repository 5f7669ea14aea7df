/*
 * Shows a web page as two routed fragments, a toolbar and a web page, driven by a WebRequest left
 * in the shared extra store under "web.req". onCreate reads that request and finishes if it is
 * missing. Otherwise it binds the request to this activity, stores it again as "web.req2" and
 * places both fragments in the containers of the layout set in initView. A lazily created
 * WebViewModel is returned by getWebViewModel and receives activity results.
 */
package com.qq.web.page

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.lifecycle.AppActivity
import app.lifecycle.ViFragment
import app.ads.screen.ExtraStore
import com.module.pipe.web.R
import com.module.pipe.web.model.WebViewModel
import com.module.pipe.web.model.request.WebRequest

@Route(path = "/pipe/page/web")
class WebToolbarActivity : AppActivity() {

    /**
     * NewInstanceFactory builds WebViewModel through its no-argument constructor, and the provider
     * keeps one instance per activity across configuration changes.
     */
    private val vm by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[WebViewModel::class.java]
    }

    @JvmField
    var url: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var content: String? = null

    @JvmField
    var tag: String? = null

    @JvmField
    var showProgress = false

    private val toolbarContainerId = R.id.toolbarContainer

    private val webContainerId = R.id.webContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExtraStore.store()
        val req = ExtraStore.store().get("web.req")
        // A missing entry, or one of another type, closes the screen at once, so the fragments are
        // never added without a request.
        if (req !is WebRequest) {
            finish()
            return
        }
        req.bind(this)
        // Stored under a second key after bind, so readers of this key get the request already
        // bound to this activity.
        ExtraStore.store().put("web.req2", req)
        val toolbar =
            ARouter.getInstance().build("/pipe/sense/webToolbar").navigation() as ViFragment
        val web = ARouter.getInstance().build("/pipe/sense/web").navigation() as ViFragment
        showFragment(toolbar, toolbarContainerId)
        showFragment(web, webContainerId)
    }

    override fun initView() {
        setContentView(R.layout.pi__activity_toolbar_web)
    }

    fun showFragment(fragment: ViFragment, layoutId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes whatever the container held, so a later call swaps fragments instead of
        // stacking them.
        transaction.replace(layoutId, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }

    /** Named apart from AppActivity's final getViewModel, which gives the screen's ComponentViewModel. */
    public fun getWebViewModel(): WebViewModel {
        return vm
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its request code, after the base handling has run.
        getWebViewModel().onActivityResult(requestCode, resultCode, data)
    }
}
