/*
 * Declares an ARouter provider whose single operation turns a Context and a VideoRequest into a
 * PageWrap of video content.
 */
package com.tz.gg.thrid.kuaishou;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.video.content.api.page.PageWrap;
import app.video.content.api.VideoRequest;

public interface KuaiShouVideo extends IProvider {

    PageWrap loadVideo(Context context, VideoRequest request);

}
