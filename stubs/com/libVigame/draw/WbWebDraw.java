package com.libVigame.draw;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Vigame lucky-draw web page (outside code): a full-screen WebView that loads the
 * draw page (WbLuckyDrawWeb.oOO0OO0, else the system property vigame.draw.url) and hands the page's
 * calls (window.WbWebDraw) to the host's callback. A back button closes it when asked for.
 */
public class WbWebDraw {

    /** The host's side of the page. */
    public interface oOOoo0o {
        /** Close the page. */
        void oOOOo0o0();

        /** Open the ad at a position. */
        void o0oOo0(String adCode);

        /** Report an event with its values. */
        void o00o000O(String event, Map<String, String> values);

        /** Whether the ad at a position is ready. */
        boolean oOO0OO0(String adCode);

        /** Close the ad at a position. */
        void oOOoo0o(String adCode);

        /** Open the ad at a position inside the given box. */
        void oOo0000(String adCode, int padding, int left, int top, int width);
    }

    public WebView webView;

    public void openWebDraw(Activity activity, boolean showBack, final oOOoo0o host) {
        FrameLayout root = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Bridge(host), "WbWebDraw");
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showBack) {
            Button back = new Button(activity);
            back.setText("Back");
            back.setOnClickListener(v -> host.oOOOo0o0());
            root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        activity.setContentView(root);
        String url = WbLuckyDrawWeb.oOO0OO0;
        webView.loadUrl(TextUtils.isEmpty(url) ? System.getProperty("vigame.draw.url", "about:blank") : url);
    }

    /** What the page calls. */
    static final class Bridge {
        private final oOOoo0o host;

        Bridge(oOOoo0o host) {
            this.host = host;
        }

        @JavascriptInterface
        public void close() {
            host.oOOOo0o0();
        }

        @JavascriptInterface
        public void openAd(String code) {
            host.o0oOo0(code);
        }

        @JavascriptInterface
        public void openAdAt(String code, int padding, int left, int top, int width) {
            host.oOo0000(code, padding, left, top, width);
        }

        @JavascriptInterface
        public boolean isAdReady(String code) {
            return host.oOO0OO0(code);
        }

        @JavascriptInterface
        public void closeAd(String code) {
            host.oOOoo0o(code);
        }

        @JavascriptInterface
        public void event(String name, String valuesJson) {
            Map<String, String> values = new HashMap<>();
            if (!TextUtils.isEmpty(valuesJson)) {
                try {
                    JSONObject json = new JSONObject(valuesJson);
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        values.put(key, json.optString(key));
                    }
                } catch (JSONException ignored) {
                    // a malformed value list reports the event alone
                }
            }
            host.o00o000O(name, values);
        }
    }
}
