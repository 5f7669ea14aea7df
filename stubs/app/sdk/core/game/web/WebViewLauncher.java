package app.sdk.core.game.web;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the vigame core SDK's web page launcher (outside code): shows the page in a WebView dialog. */
public final class WebViewLauncher {
    private static final WebViewLauncher INSTANCE = new WebViewLauncher();

    public static WebViewLauncher getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        showWebPage(context, url, null, "");
    }

    public AlertDialog showWebPage(Context context, String url, String title, String tag) {
        WebView web = new WebView(context);
        web.loadUrl(url);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(web)
                .setNegativeButton(android.R.string.cancel, null).create();
        dialog.show();
        return dialog;
    }
}
