/*
 * A WebView-and-string callback that can also receive a bottom container.
 */
package app.ads.embed;

import android.webkit.WebView;
import android.widget.FrameLayout;

import common.base.util.function.Callback;

public interface EmbedCallback extends Callback<WebView, String> {

    void attachBottomContainer(FrameLayout bottomBox);

}
