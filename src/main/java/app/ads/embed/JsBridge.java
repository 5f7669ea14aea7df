/*
 * Receives calls from page JavaScript and routes displayNativeAd strings to the listener, together
 * with the WebView registered through setWebView. log forwards page messages to the embed debug
 * log. The WebView is held weakly, so the listener can receive null if none was set or it has been
 * collected.
 */
package app.ads.embed;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import common.base.util.function.Callback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Object exposed to the page's JavaScript; forwards ad display requests to the listener.
 */
public final class JsBridge {
    public final Callback<WebView, String> listener;
    public WeakReference<WebView> webViewRef;

    public JsBridge(Callback<WebView, String> listener) {
        this.listener = listener;
    }

    public final void setWebView(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        this.webViewRef = new WeakReference<>(webView);
    }

    @JavascriptInterface
    public final void log(String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        EmbedLog.instance.getLogger().debug(str);
    }

    @JavascriptInterface
    public final void showSource(String str) {
        Intrinsics.checkNotNullParameter(str, "source");
    }

    @JavascriptInterface
    public final void displayNativeAd(String str) throws Throwable {
        Intrinsics.checkNotNullParameter(str, "param");
        EmbedLog.instance.getLogger().debug("on embed will display. " + str);
        // When there is no listener, the page request is only logged.
        Callback<WebView, String> callback = this.listener;
        if (callback != null) {
            callback.invoke(getWebView(), str);
        }
    }

    public final WebView getWebView() {
        // Returns null both before setWebView is called and after the WebView has been collected.
        WeakReference weakReference = this.webViewRef;
        if (weakReference != null) {
            return (WebView) weakReference.get();
        }
        return null;
    }
}
