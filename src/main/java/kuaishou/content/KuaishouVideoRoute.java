/*
 * Exposes video loading as an ARouter service at this path. loadVideo builds a preloaded content
 * page from the request's app id, code and promote code and returns it wrapped.
 */
package kuaishou.content;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tz.gg.thrid.kuaishou.KuaiShouVideo;

import kotlin.jvm.internal.Intrinsics;

import app.video.content.api.page.PageWrap;
import app.video.content.api.VideoRequest;

@Route(path = "/kuaishouv/video")
public final class KuaishouVideoRoute implements KuaiShouVideo {


    /**
     * Does nothing, because the SDK is initialized by loadVideo through the preload path.
     */
    @Override
    public void init(Context context) {
    }


    @Override
    public PageWrap loadVideo(Context context, VideoRequest req) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(req, "req");

        KuaishouContentPage preload = KuaishouPageLoader.preload(context, req.getAppId(), req.getCode(), req.getPromoteCode());
        return KuaishouPageLoader.instance.wrap(preload);
    }
}
