/*
 * Turns public widget parameters into SDK widgets, or forwards load requests to their managers.
 * Every method logs the request. Every method that takes parameters, except pushNews, replaces
 * null with a fresh default from the matching obtain() before using it. Widget creators build the
 * widget, call init with the parameters and return it. The load and news-detail methods hand off
 * to manager singletons, which answer through the given callback or listener.
 */
package com.bytedance.sdk.dp.proguard.core;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.draw.DrawWidget;
import com.bytedance.sdk.dp.proguard.grid.GridWidget;
import com.bytedance.sdk.dp.proguard.news.NewsOneTabWidget;
import com.bytedance.sdk.dp.proguard.news.NewsTabsWidget;
import com.bytedance.sdk.dp.proguard.newsdetail.NewsDetailManager;
import com.bytedance.sdk.dp.proguard.utils.PushManager;
import com.bytedance.sdk.dp.proguard.utils.SdkLogger;
import com.bytedance.sdk.dp.proguard.videocard.VideoCardManager;
import com.bytedance.sdk.dp.proguard.videosinglecard.VideoSingleCardManager;

import org.json.JSONObject;

public final class DPWidgetFactoryImpl implements IDPWidgetFactory {

    /**
     * Created eagerly when the class loads, and the constructor is private, so this field holds
     * the one shared factory; callers read it directly.
     */
    public static volatile DPWidgetFactoryImpl instance = new DPWidgetFactoryImpl();

    private DPWidgetFactoryImpl() {

    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        // Logs "null" instead of calling toString on a missing argument, so the log line itself
        // never throws here.
        SdkLogger.log("DPWidgetFactory", "create draw params: " + (params == null ? "null" : params.toString()));
        DrawWidget widget = new DrawWidget();
        // The default is substituted after the widget is built and before init, so init always
        // receives a non-null object.
        if (params == null) {
            params = DPWidgetDrawParams.obtain();
        }
        widget.init(params);
        return widget;
    }

    @Override
    public IDPWidget createGrid(DPWidgetGridParams params) {
        // Grid follows the same log, default and init sequence as the draw widget.
        SdkLogger.log("DPWidgetFactory", "create grid params: " + (params == null ? "null" : params.toString()));
        GridWidget widget = new GridWidget();
        if (params == null) {
            params = DPWidgetGridParams.obtain();
        }
        widget.init(params);
        return widget;
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        SdkLogger.log("DPWidgetFactory", "create news one tab params: " + (params == null ? "null" : params.toString()));
        // The one-tab and the tab-container news widgets both take DPWidgetNewsParams; only the
        // widget class differs.
        NewsOneTabWidget widget = new NewsOneTabWidget();
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        widget.init(params);
        return widget;
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        SdkLogger.log("DPWidgetFactory", "create news tabs params: " + (params == null ? "null" : params.toString()));
        NewsTabsWidget widget = new NewsTabsWidget();
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        widget.init(params);
        return widget;
    }

    @Override
    public void loadSmallVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) {
        SdkLogger.log("DPWidgetFactory", "load small video card params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetVideoCardParams.obtain();
        }
        // Uses the same manager call as loadVideoCard; only the last argument differs, 2 here and
        // 1 there.
        VideoCardManager.getInstance().loadVideoCard(params, callback, 2);
    }

    @Override
    public void loadVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) {
        SdkLogger.log("DPWidgetFactory", "load video card params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetVideoCardParams.obtain();
        }
        VideoCardManager.getInstance().loadVideoCard(params, callback, 1);
    }

    @Override
    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) {
        SdkLogger.log("DPWidgetFactory", "load video single card params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetVideoSingleCardParams.obtain();
        }
        // Single cards use one manager for both entry points, passing 0 here and 1 from
        // loadVideoSingleCard4News.
        VideoSingleCardManager.getInstance().loadVideoSingleCard(params, callback, 0);
    }

    @Override
    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) {
        SdkLogger.log("DPWidgetFactory", "load video single card news params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetVideoSingleCardParams.obtain();
        }
        VideoSingleCardManager.getInstance().loadVideoSingleCard(params, callback, 1);
    }

    @Override
    public void enterNewsDetail(DPWidgetNewsParams params, long items, String group) {
        SdkLogger.log("DPWidgetFactory", "enter news detail params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        // items and group are passed on unchanged; only params gets a default.
        NewsDetailManager.getInstance().enterNewsDetail(params, items, group);
    }

    @Override
    public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
        SdkLogger.log("DPWidgetFactory", "load native news params: " + (params == null ? "null" : params.toString()));
        if (params == null) {
            params = DPWidgetNewsParams.obtain();
        }
        NewsDetailManager.getInstance().loadNativeNews(params, listener);
    }

    @Override
    public void pushNews(DPWidgetNewsParams params) {
        SdkLogger.log("DPWidgetFactory", "push news params: " + (params == null ? "null" : params.toString()));
        // params can reach PushManager as null, because no default is substituted here.
        PushManager.pushNews(params);
    }

    @Override
    public void uploadLog(String tag, String event, JSONObject json) {
        // json must not be null, because it is turned into a string for the log before the upload.
        SdkLogger.log("DPWidgetFactory", "uploadLog: " + tag + ", event = " + event + ", json = " + json.toString());
        LogUploader.getInstance().upload(tag, event, json);
    }
}
