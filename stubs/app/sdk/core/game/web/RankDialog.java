package app.sdk.core.game.web;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Stand-in for the vigame core SDK's rankings dialog (outside code): the page in a WebView whose
 * script calls action(name, json); closing tells the listener.
 */
public final class RankDialog extends Dialog {
    public interface ActionListener {
        void onAction(String action, String json);

        void onClose(RankDialog dialog);
    }

    private ActionListener listener;

    public RankDialog(Activity activity, String url, String title) {
        super(activity);
        setTitle(title);
        WebView web = new WebView(activity);
        web.getSettings().setJavaScriptEnabled(true);
        web.addJavascriptInterface(this, "rank");
        web.loadUrl(url);
        setContentView(web);
        setOnDismissListener(d -> {
            if (listener != null) listener.onClose(this);
        });
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void action(String name, String json) {
        if (listener != null) listener.onAction(name, json);
    }
}
