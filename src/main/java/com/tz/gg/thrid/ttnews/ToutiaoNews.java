/*
 * Declares an ARouter provider with three news operations: wrapping a Fragment, building a
 * NewsPage from tag, scene, text, cover and embed URL strings, and opening an article in a
 * Context.
 */
package com.tz.gg.thrid.ttnews;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.module.common.thirdparty.news.NewsPage;

public interface ToutiaoNews extends IProvider {

    Fragment wrapFragment(Fragment fragment);

    NewsPage createNewsAd(String tag, String scene, String title, String content, String cover, String embedUrl);

    void openArticle(Context context, String uid, String articleId, String title, boolean refresh);

}
