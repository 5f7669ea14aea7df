package com.tz.gg.thrid.kuaishou;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.module.common.thirdparty.video.PageWrap;
import app.module.common.thirdparty.VideoRequest;

/**
 * ARouter provider for fetching a page of videos.
 */
public interface KuaiShouVideo extends IProvider {

    /**
     * Returns the result wrapped in a PageWrap for the given request.
     */
    PageWrap loadVideo(Context context, VideoRequest request);

}
