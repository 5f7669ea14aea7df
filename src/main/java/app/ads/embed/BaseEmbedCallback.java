/*
 * Turns the raw string a page sends into an EmbedPosition and hands it to the subclass hook. An
 * empty string is treated like null, and a parse failure is logged and stops before the hook runs.
 */
package app.ads.embed;

import android.webkit.WebView;

import app.ads.news.embed.model.position.EmbedPosition;

public abstract class BaseEmbedCallback implements EmbedCallback {

    /**
     * Parses the position params sent by the page; blank or unparsable params are ignored.
     */
    @Override
    public void invoke(WebView webView, String str) {
        // Empty and null both end up as null, so the single null check below covers both.
        boolean notEmpty = (str == null || str.length() == 0) ? false : true;
        if (!notEmpty) {
            str = null;
        }
        if (str != null) {
            EmbedPosition embedPosition = new EmbedPosition();
            try {
                embedPosition.parse(str);
            } catch (Exception e) {
                EmbedLog.instance.getLogger().error(e, "can't parse ad position params");
                return;
            }
            onEmbedPosition(webView, embedPosition);
        }
    }

    public abstract void onEmbedPosition(WebView view, EmbedPosition embedPosition);
}
