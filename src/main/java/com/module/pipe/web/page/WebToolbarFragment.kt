package com.module.pipe.web.page

import android.widget.TextView
import app.ads.screen.ExtraStore
import app.lifecycle.ViFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.pipe.web.R
import com.module.pipe.web.model.request.WebRequest

/** The web screen's toolbar (/pipe/sense/webToolbar): a back button and the request's title. */
@Route(path = "/pipe/sense/webToolbar")
class WebToolbarFragment : ViFragment() {
    override fun getLayoutResId(): Int = R.layout.pi__fragment_web_toolbar

    override fun setupViews() {
        // The view is null before the layout is inflated; then nothing is bound.
        val view = contentView ?: return
        // The request is read from ExtraStore under "web.req2"; a missing entry or another type
        // leaves the title empty.
        val req = ExtraStore.store()["web.req2"] as? WebRequest
        view.requireViewById<TextView>(R.id.webTitle).text = req?.title ?: ""
        view.requireViewById<TextView>(R.id.webBack).setOnClickListener { activity?.onBackPressed() }
    }
}
