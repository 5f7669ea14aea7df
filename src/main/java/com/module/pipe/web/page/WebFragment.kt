package com.module.pipe.web.page

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.ads.screen.ExtraStore
import app.lifecycle.ViFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.pipe.web.R
import com.module.pipe.web.model.WebViewModel
import com.module.pipe.web.model.request.WebRequest
import com.qq.web.page.WebToolbarActivity

/** The web screen's page (/pipe/sense/web): loads the request's url, or else its HTML content. */
@Route(path = "/pipe/sense/web")
class WebFragment : ViFragment() {
    override fun getLayoutResId(): Int = R.layout.pi__fragment_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        val view = contentView ?: return
        // Sets up nothing when the stored value is missing or is not a WebRequest.
        val req = ExtraStore.store()["web.req2"] as? WebRequest ?: return
        val web = view.requireViewById<WebView>(R.id.webView)
        val progress = view.requireViewById<ProgressBar>(R.id.webProgress)
        progress.visibility = if (req.showProgress) View.VISIBLE else View.GONE
        web.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser.
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                // Hides at 100 and is not shown again for later loads.
                if (newProgress >= 100) progress.visibility = View.GONE
            }

            override fun onShowFileChooser(
                webView: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams
            ): Boolean {
                // false tells WebView no chooser opened, so it cancels the request itself.
                val page = activity as? WebToolbarActivity ?: return false
                // Kept in the activity's model so its onActivityResult can answer the chooser.
                page.getWebViewModel().fileChooser = callback
                page.startActivityForResult(params.createIntent(), WebViewModel.REQUEST_FILE)
                return true
            }
        }
        if (!req.url.isNullOrEmpty()) {
            web.loadUrl(req.url)
        } else {
            // Null content loads an empty page, with no base URL.
            web.loadDataWithBaseURL(null, req.content ?: "", "text/html", "utf-8", null)
        }
    }
}
