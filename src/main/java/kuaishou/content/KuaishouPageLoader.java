/*
 * Builds a content page from string settings. It initializes the SDK once, turns the numeric code
 * into a scene id, creates the page and starts its load, and can also wrap any PageWrap through
 * Wrapper.
 */
package kuaishou.content;

import android.content.Context;

import com.base.common.lib.util.log.VLog;

import kotlin.jvm.internal.Intrinsics;

import app.video.content.api.page.PageWrap;

import wrap.Wrapper;

public final class KuaishouPageLoader {
    public static final KuaishouPageLoader instance = new KuaishouPageLoader();

    public static final KuaishouContentPage preload(Context context, String appId, String code, String promoteCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(promoteCode, "promoteCode");


        // Debug is always off here, and after a successful init, repeated calls do nothing.
        KuaishouSdk.init(context, appId,false);

        long apiCode;
        try {
            // A code such as "1024" becomes 1024, while a non-numeric one such as "abc" is logged
            // and falls back to 0 instead of failing.
            apiCode = Long.parseLong(code);
        } catch (NumberFormatException e) {
            VLog.error(e, "pre load content page error. code is invalid. [" + code + "]");
            apiCode = 0;
        }

        KuaishouLog logger = KuaishouLog.instance;
        logger.logger().info(appId + ", " + code + ", " + promoteCode);
        KuaishouContentPage page = KuaishouSdk.createScene(apiCode, promoteCode);
        // The page is returned even if loading failed, in which case its getFragment throws.
        page.loadContentPage();
        return page;
    }

    public final PageWrap wrap(PageWrap pageWrap) {
        Intrinsics.checkNotNullParameter(pageWrap, "pageWrap");
        return Wrapper.wrap(pageWrap);
    }


}
