/*
 * Represents one native ad: setters fill in its report URLs, media and interaction data, and the
 * methods then react to what happens to the view it is bound to. bindAdView stores the container
 * and listener, sends one show report when the container is attached while visible, forwards APK
 * progress, and posts the click binding so that taps reach handleClick. handleClick sends the
 * click report at most once, then dispatches on interactionType to a web page, a package launch, a
 * deep link, a mini program, an APK download, a market page, the lucky draw, or a JSON list of
 * markets. loadVideo downloads the video through NativeDownloader and relays MediaView events to
 * the video listener, and release drops views, listeners and URLs. The flags showPending,
 * clickReportPending, videoPrepared, pendingError and downloadClicks carry state between these
 * callbacks.
 */
package app.ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.libVigame.draw.WbLuckyDrawWeb;
import com.qapp.appunion.sdk.newapi.MediaView;
import com.qapp.appunion.sdk.newapi.icon.IconDrawActivity;
import com.qq.ygd.s.OverlayActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brilavan.core.kinetic.common.param.Utils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import ad.imageloader.AdOverlayHelper;
import ad.imageloader.PackageChecker;
import app.ads.sdk.base.DrawableResources;
import app.ads.sdk.base.SourceCodec;

import org.json.JSONObject;

/**
 * 原生广告实现类，负责：
 * - 与 ViewGroup 绑定点击、曝光、上报
 * - 视频下载、播放
 * - APK 下载、安装
 * - 小程序、应用市场、WebView 打开等多种互动类型
 */
public class NativeAd implements Serializable {
    // 上下文，用于启动界面、Toast 等
    public Context context;

    /**
     * Only the context is set here; every other field keeps its initializer or null until setters
     * or bindAdView run. toPx, the reports and every launch path read this context, so it must not
     * be null.
     */
    public NativeAd(Context context) {
        this.context = context;
    }

    // 日志标签
    public String logTag = "VigameNativeAd";

    // 广告相关字段
    public String clickReportBase;      // 点击上报 URL 模板
    public String showReportBase;       // 展示上报 URL 模板
    public String adId;                 // 广告 ID
    public List<String> urlList;        // 地址列表，首项用作上报 source
    public String buttonText;           // 按钮文案
    /**
     * Case 1 of handleClick launches this package when the app is already installed. onInstalled
     * and onUninstalled overwrite it with any non-empty package they report.
     */
    public String appId;                // 已安装时启动的应用包名
    public String videoUrl;             // 视频地址
    public String apkUrl;               // APK 下载地址
    /**
     * Its meaning depends on interactionType: the app id for createWXAPI in case 3, the target
     * package in case 4, the page shown when the deep link fails in case 6, and the JSON of
     * package-to-id pairs in case 8.
     */
    public String appPackage;           // 小程序 appId / 市场包名 / 目标 JSON
    /**
     * Its meaning also depends on interactionType: the page URL in case 2, a package name in case
     * 5 and for the install check in case 1, the mini program user name in case 3, the market id
     * in case 4, the lucky draw URL in case 7, and the fallback page in case 8.
     */
    public String openUrl;              // 跳转 URL 或 Deep Link
    public String landingUrl;
    public String fallbackUrl;          // 上报 source 的备选地址
    public Bitmap icon;
    public String adType;               // 广告类型
    public int interactionType;         // 互动类型（下载、小程序等）

    // 视频播放相关
    public MediaView mediaView;                // 视频播放视图
    /**
     * Only the MediaView onVideoFinish callback sets this to true. It decides whether a later
     * MediaView error counts as a play error or a load failure, and it lets setVideoListener
     * replay onVideoLoaded to a listener that registers late.
     */
    public boolean videoPrepared = false;      // 视频是否已准备好
    public AdCallbacks.VideoListener videoListener; // 视频回调
    /**
     * The download onError callback sets this, and nothing shown clears it, so every later
     * setVideoListener call immediately reports the stored failure.
     */
    public String pendingError = null;         // 视频下载错误

    // 展示/点击监听
    public AdCallbacks.AdShowListener adListener;
    /**
     * Starts true and is cleared on the first visible attach, which limits onShow and the show
     * report to one per instance.
     */
    public boolean showPending = true;         // 是否等待展示上报

    // 下载相关
    public AdCallbacks.DownloadListener downloadListener;
    /**
     * Counts taps while an APK download in case 1 is under way. Only the tap that brings it to 1
     * starts the download, and finish, error or uninstall reset it to 0.
     */
    public int downloadClicks = 0;             // 连点计数，防止重复下载
    /**
     * Assigned when the APK download finishes. release uses it, together with apkUrl as the key,
     * to unregister from NativeDownloader.
     */
    public NativeDownloader.DownloadListener videoCacheListener; // APK 下载完成后的监听器

    // 上报去重状态
    public boolean clickReportPending = true;

    // WebView 实例
    public WebView webView;
    /**
     * Sent through reportTrack together with the first click report only, so at most once per
     * instance; an empty value is skipped.
     */
    public String trackUrl;

    // 根容器引用
    public ViewGroup container;

    public String extraJson;

    /**
     * 设置视频回调
     */
    public void setVideoListener(AdCallbacks.VideoListener listener) {
        // Replays the current state so a listener added after loading still hears the outcome. If
        // the video is prepared and an error is also stored, onVideoLoaded fires first and then
        // onVideoLoadFailed. The listener is called without a null check, so passing null while
        // either state is set throws.
        this.videoListener = listener;
        // 如果此时已准备好或已有错误，则立即回调
        if (videoPrepared) listener.onVideoLoaded();
        if (pendingError != null) videoListener.onVideoLoadFailed(pendingError);
    }


    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public String getExtraJson() {
        return extraJson;
    }
    // region setter / getter 方法

    public String getAdType() {
        return adType;
    }
    public void setAdType(String type) {
        this.adType = type;
    }

    public void setUrlList(List<String> list) {
        this.urlList = list;
    }

    public List<String> getUrlList() {
        return this.urlList;
    }

    public void setButtonText(String text) {
        this.buttonText = text;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public void setShowReportBase(String base) {
        this.showReportBase = base;
    }

    public void setAdId(String id) {
        this.adId = id;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public Bitmap getIcon() {
        return this.icon;
    }

    public void setLandingUrl(String url) {
        this.landingUrl = url;
    }

    public String getLandingUrl() {
        return this.landingUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppPackage(String pkg) {
        this.appPackage = pkg;
    }

    public void setVideoUrl(String url) {
        this.videoUrl = url;
    }

    /**
     * Type 7 runs the empty onInteractionStart hook before the value is stored; no other type does
     * anything extra here.
     */
    public void setInteractionType(int type) {
        // 互动开始前处理
        if (type == 7) onInteractionStart();
        this.interactionType = type;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    // endregion

    /**
     * 互动类型为 7 时调用的空钩子
     */
    public final void onInteractionStart() { }

    public void setClickReportBase(String url) {
        this.clickReportBase = url;
    }

    public void setDownloadListener(AdCallbacks.DownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setApkUrl(String url) {
        this.apkUrl = url;
    }

    public void setOpenUrl(String url) {
        this.openUrl = url;
    }

    public void setFallbackUrl(String url) {
        this.fallbackUrl = url;
    }

    public String getFallbackUrl() {
        return this.fallbackUrl;
    }

    public void setTrackUrl(String url) {
        this.trackUrl = url;
    }

    /**
     * 将 dp 转为 px
     */
    public final int toPx(int dp) {
        // 获取屏幕密度并四舍五入
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 20 dp at density 1.33 gives 26.6 + 0.5 = 27.1, so the result is 27 rather than 26.
        return (int) (dp * density + 0.5f);
    }

    // region 视频加载与播放

    /**
     * 加载视频：下载完成后交给 MediaView 播放
     */
    public void loadVideo() {
        // Fails at once without creating a MediaView or setting pendingError, so a listener
        // registered later is never told about this failure.
        if (TextUtils.isEmpty(videoUrl)) {
            if (videoListener != null) {
                videoListener.onVideoLoadFailed("视频下载地址为空");
            }
            return;
        }

        // 初始化 MediaView
        mediaView = new MediaView(context);

        // 将视频加入下载队列
        NativeDownloader.getInstance().startDownload(
                context,
                videoUrl,
                0,
                new NativeDownloader.DownloadListener() {
                    @Override
                    public void onFinished(String path, NativeDownloader.DownloadListener listener) {
                        // The downloaded file path and adType go to MediaView.play. listener is
                        // the downloader's registered callback for this URL, kept so a prepare
                        // failure can detach it.
                        Log.i(logTag, "Video download finish");

                        // 交给 MediaView 播放视频
                        mediaView.play(path, new VideoListener() {
                            @Override
                            public void onVideoError(String errorMsg) {
                                // Every error releases the MediaView first. videoPrepared then
                                // splits the case: after onVideoFinish it is reported as a play
                                // error, before it as a load failure, which also marks the
                                // download task for videoUrl failed and removes this listener.
                                getMediaViewOf(NativeAd.this).release();
                                if (videoListener != null) {
                                    if (videoPrepared) {
                                        videoListener.onVideoPlayError(errorMsg);
                                        Log.i(logTag, "Video play error,errorMsg:" + errorMsg);
                                    } else {
                                        videoListener.onVideoLoadFailed(errorMsg);
                                        // 标记下载任务失败
                                        NativeDownloader.getInstance().markTaskFailed(getVideoUrlOf(NativeAd.this));
                                        // 移除下载回调
                                        NativeDownloader.getInstance().removeListener(getVideoUrlOf(NativeAd.this), listener);

                                        Log.i(logTag, "Video prepare failed,errorMsg:" + errorMsg);
                                    }

                                }
                            }

                            @Override
                            public void onVideoStart() {
                                if (videoListener != null) {
                                    videoListener.onVideoPlayStart();
                                }
                            }

                            @Override
                            public void onVideoFinish() {
                                // The MediaView onVideoFinish event is what marks the video
                                // prepared and reports onVideoLoaded to the listener.
                                videoPrepared = true;
                                Log.i(logTag, "Video prepared");
                                if (videoListener != null) {
                                    videoListener.onVideoLoaded();
                                }
                            }

                            @Override
                            public void onVideoReady() {
                                // The MediaView onVideoReady event is reported as
                                // onVideoPlayFinish. Afterwards the MediaView is closed for every
                                // adType except "plaqueVideo" and "video", which keep it open.
                                if (videoListener != null) {
                                    videoListener.onVideoPlayFinish();
                                }
                                if (!getAdTypeOf(NativeAd.this).equals("plaqueVideo") && !getAdTypeOf(NativeAd.this).equals("video")) {
                                    getMediaViewOf(NativeAd.this).close();
                                }
                            }

                            @Override
                            public void onVideoPause() {
                                if (videoListener != null) {
                                    videoListener.onVideoPause();
                                }
                            }
                        }, adType);
                    }

                    @Override
                    public void onDownloading(int pro) { /* 下载进度未用 */ }

                    @Override
                    public void onError(String err) {
                        // The error is stored before the callback runs, so a listener that isn't
                        // set yet still receives it through setVideoListener.
                        pendingError = err;
                        if (videoListener != null) {
                            videoListener.onVideoLoadFailed(err);
                        }
                    }
                }
        );
    }

    /**
     * 释放所有资源，避免内存泄漏
     */
    public void release() {
        // 释放 MediaView
        if (mediaView != null) {
            // Released before the reference is dropped, so the player's resources are freed rather
            // than just forgotten.
            mediaView.release();
            mediaView = null;
        }

        // 移除下载监听
        if (videoCacheListener != null) {
            // This lookup is keyed by apkUrl, so it has to run before apkUrl is cleared further
            // down.
            NativeDownloader.getInstance().removeListener(apkUrl, videoCacheListener);
        }

        // 清空字段引用
        extraJson = landingUrl = fallbackUrl = null;
        icon = null;
        buttonText = null;
        urlList = null;
        appId = videoUrl = null;
        videoListener = null;
        mediaView = null;
        apkUrl = openUrl = null;
        webView = null;
        downloadListener = null;
    }

    // endregion

    // region 展示与点击逻辑

    /**
     * 展示上报：拼装展示上报 URL 并发送
     */
    public void reportShow() {
        // If building the URL threw, this is an empty string. The outcome is only logged, and
        // nothing retries or resets showPending.
        String url = buildShowReportUrl();
        ReportManager.getInstance().report(context, url, new ReportManager.ReportCallback() {
            @Override
            public void onSuccess(String data) {
                Log.i(logTag, "Report show success,data:" + data);
            }

            @Override
            public void onFailed(String error) {
                Log.i(logTag, "report show failed," + error);
            }
        });
    }

    /**
     * 核心点击处理：
     * 1. 上报点击
     * 2. 根据互动类型执行不同跳转逻辑
     */
    public final void handleClick() {
        // onClick fires on every tap, before and independently of the once-only click report.
        if (adListener != null) adListener.onClick();
        // 上报点击（仅一次）
        if (clickReportPending) {
            // The flag is cleared before sending, so any later tap, even one made while this
            // report is still in flight, sends neither a click report nor a track report. A failed
            // report does not restore the flag.
            clickReportPending = false;
            String clickUrl = buildClickReportUrl();
            ReportManager.getInstance().report(context, clickUrl, new ReportManager.ReportCallback() {
                @Override
                public void onSuccess(String data) {
                    Log.i(logTag, "Report click success,data:" + data);
                }

                @Override
                public void onFailed(String error) {
                    Log.i(logTag, "Report click fail,errorMsg=" + error);
                }
            });
            reportTrack(trackUrl);
        }

        // 按互動类型（interactionType）執行不同行為
        switch (interactionType) {
            // interactionType picks the action. Values outside 1 to 8 get only the listener call
            // and the click report.
            case 2:
                // WebView 打开
                showWebAd(openUrl);
                break;
            case 5:
                // 直接按包名启动 App
                launchPackage(openUrl);
                break;
            case 6:
                // 尝试打开 Deep Link，失败时走 fallback
                openDeepLink();
                break;
            case 3:
                // 小程序打开
                launchMiniProgram(appPackage, openUrl);
                break;
            // The install check uses openUrl as the package name, while the launch uses appId,
            // which onInstalled may have updated.
            case 1:
                /* App 下载流程 */
                if (PackageChecker.isPackageInstalled(context, openUrl)) {
                    // 已安装直接启动
                    launchPackage(appId);
                } else {
                    // 防止重复点击
                    downloadClicks++;
                    // Example: tap 1 raises the count to 1 and starts the download; tap 2 raises
                    // it to 2 and shows the toast; after onError resets it to 0, tap 3 starts a
                    // new download.
                    if (downloadClicks == 1) {
                        if (downloadListener != null) {
                            downloadListener.onDownloadStart();
                        }
                        NativeDownloader.getInstance().startDownload(context,
                                apkUrl, 1,
                                new NativeDownloader.StatusListener() {
                                    @Override
                                    public void onFinished(String path, NativeDownloader.DownloadListener listener) {
                                        // Reset on finish so the next tap can download again. The
                                        // listener is kept so release can unregister it.
                                        downloadClicks = 0;
                                        NativeAd.this.videoCacheListener = listener;

                                        if (downloadListener != null) {
                                            downloadListener.onDownloadFinish();
                                        }
                                    }

                                    @Override
                                    public void onDownloading(int pro) {
                                        if (downloadListener != null) {
                                            downloadListener.onDownloading(pro);
                                        }
                                    }

                                    @Override
                                    public void onError(String err) {
                                        if (downloadListener != null) {
                                            downloadListener.onDownloadFailed(err);
                                        }
                                        downloadClicks = 0;
                                    }

                                    @Override
                                    public void onInstalled(String pkg) {
                                        if (!TextUtils.isEmpty(pkg)) {
                                            // Records the installed package so a later tap in case
                                            // 1 launches that package through launchPackage.
                                            NativeAd.this.appId = pkg;
                                        }
                                        if (downloadListener != null) {
                                            downloadListener.onInstalled(pkg);
                                        }
                                    }

                                    @Override
                                    public void onUninstalled(String pkg) {
                                        // Also records the package, resets the counter, and
                                        // reports the uninstall to the listener as a download
                                        // failure with a fixed message.
                                        if (!TextUtils.isEmpty(pkg)) {
                                            NativeAd.this.appId = pkg;
                                        }
                                        downloadClicks = 0;
                                        if (downloadListener != null) {
                                            downloadListener.onDownloadFailed("App uninstalled");
                                        }
                                    }
                                });
                    } else {
                        // Shown for every tap after the first until finish, error or uninstall
                        // resets the counter.
                        Toast.makeText(context, "下载中", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 4:
                // 市场跳转
                openMarket(openUrl, appPackage, false);
                break;


            case 7:
                // 抽奖
                openLuckyDraw();
                break;
            case 8:
                // 按 JSON 逐个尝试应用市场
                openJsonTargets(openUrl, appPackage);
                break;

            default:
                // 其他类型：无动作
                break;
        }
    }

    /**
     * 打开 Deep Link，失败则 fallback 到 WebView
     */
    public final void openDeepLink() {
        // Any exception from startActivity, for example ActivityNotFoundException when no app
        // handles the URI, sends the flow to the WebView fallback.
        try {
            Log.i(logTag, "deepLink:" + openUrl);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(openUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // fallback 到 WebView
            showWebAd(appPackage);
        }
    }

    /**
     * 启动小程序
     */
    public void launchMiniProgram(String appId, String userName) {
        // Both checks return with only a log line; no listener is told that the launch was
        // skipped.
        if (TextUtils.isEmpty(appId)) {
            Log.i(logTag, "小程序的appId为空");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            Log.i(logTag, "小程序的原始Id为空");
            return;
        }
        // Loading the class by name lets the method return with a log when the SDK is absent,
        // instead of failing on the SDK calls below.
        try {
            // 检查微信 SDK 是否存在
            Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
        } catch (Exception ignored) {
            Log.i(logTag, "无法打开小程序，没有携带微信启动小程序的代码");
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req launchReq = new WXLaunchMiniProgram.Req();
        launchReq.userName = userName;
        // The request always targets the release build, and the result of sendReq is not checked.
        launchReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(launchReq);
    }

    /**
     * 应用市场跳转，支持指定包名
     */
    public final boolean openMarket(String deepLinkHex, String pkg, boolean strict) {
        Uri uri = Uri.parse("market://details?id=" + deepLinkHex);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (pkg != null) {
            intent.setPackage(pkg);
        } else if (strict) {
            return false; // strict 模式下未指定包则不跳
        }

        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 直接启动已安装 App
     */
    public final void launchPackage(String pkg) {
        PackageManager pm = context.getPackageManager();
        // Does nothing for a null package or this app's own package. getLaunchIntentForPackage
        // returns null when the package is missing or has no launch activity, and that case is
        // only logged.
        if (pkg == null || pkg.equals(context.getPackageName())) {
            return;
        }
        Intent it = pm.getLaunchIntentForPackage(pkg);
        if (it != null) {
            // FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, which Android
            // requires in order to start an activity from outside an Activity.
            if (!(context instanceof Activity)) {
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(it);
        } else {
            Log.i("VigameNativeAd", "App is not installed");
        }
    }

    /**
     * 逐个尝试 JSON 中的目标包名跳转应用市场，否则 fallback 到 WebView
     */
    public final void openJsonTargets(String fallback, String json) {
        // Each key is a package and its value the market id, tried in JSONObject key order with
        // strict openMarket; the first success returns. Empty JSON, a parse error, or no success
        // shows fallback in a WebView.
        if (!TextUtils.isEmpty(json)) {
            try {
                json.replace("'", "\"");
                JSONObject obj = new JSONObject(json);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String pkg = keys.next();
                    String id = obj.getString(pkg);
                    if (openMarket(id, pkg, true)) {
                        return;
                    }
                }
                showWebAd(fallback);
                return;
            } catch (Exception e) {
                // ignore，走 fallback
            }
        }
        showWebAd(fallback);
    }

    /**
     * 打开抽奖页
     */
    public final void openLuckyDraw() {
        try {
            // Whether the GameManager class loads decides the path. Any exception, including one
            // from openDrawWeb, leads to IconDrawActivity instead.
            Class.forName("com.brilavan.game.GameManager");
            // GameManager 存在时直接打开抽奖页
            WbLuckyDrawWeb.getInstance(context, openUrl).openDrawWeb();
        } catch (Exception e) {
            // 否则启动 IconDrawActivity
            Intent it = new Intent(context, IconDrawActivity.class);
            // container must already have been set by bindAdView; its hashCode goes to the
            // activity as a string extra.
            it.putExtra("hashCode", String.valueOf(container.hashCode()));
            it.putExtra("openUrl", openUrl);
            if (!(context instanceof Activity)) {
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(it);
        }
    }

    /**
     * 展示 WebView 页面
     */
    public final void showWebAd(String url) {
        // Each call builds a new WebView, replaces the field, and starts loading before the view
        // is placed in a layout.
        webView = createWebView();
        webView.loadUrl(url);

        // 包装容器并添加关闭按钮
        FrameLayout webContainer = new FrameLayout(context);
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) parent.removeView(webView);
            webContainer.addView(
                    webView,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            );
        }

        ImageView close = new ImageView(context);
        close.setImageResource(DrawableResources.vigame_video_close);
        // The close button is a 28 dp square at the top right, 20 dp from the top and 10 dp from
        // the right; at density 2.0 that is 56 px with margins of 40 px and 20 px.
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(toPx(28), toPx(28));
        closeLp.gravity = Gravity.RIGHT | Gravity.TOP;
        closeLp.topMargin = toPx(20);
        closeLp.rightMargin = toPx(10);
        webContainer.addView(close, closeLp);

        // Video ad types put the page on top of the bound container with a white background. Every
        // other type hands the page to AdOverlayHelper and starts OverlayActivity to show it, so
        // adType must be set, and for video types container must be set too.
        if (adType.equals("plaqueVideo") || adType.equals("video")) {
            container.setBackgroundColor(Color.WHITE);
            container.addView(webContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            AdOverlayHelper.setRootView(webContainer);
            Intent intent = new Intent(context, OverlayActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }


        // The close button detaches the page from whichever parent holds it. For the overlay path
        // it also sends the finish broadcast so OverlayActivity can close.
        close.setOnClickListener(v -> {
            ViewGroup p = (ViewGroup) webContainer.getParent();
            if (p != null) p.removeView(webContainer);
            if (!getAdTypeOf(NativeAd.this).equals("plaqueVideo") && !getAdTypeOf(NativeAd.this).equals("video")) {
                AdOverlayHelper.sendFinishBroadcast(getContextOf(NativeAd.this));
            }
        });
    }

    /**
     * 创建并配置 WebView
     */
    public final WebView createWebView() {
        // JavaScript, DOM storage, file and content access, wide viewport and multiple windows are
        // enabled so ad pages behave as they would in a browser.
        WebView wv = new WebView(context);
        WebSettings ws = wv.getSettings();
        wv.setVerticalScrollBarEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        ws.setAllowContentAccess(true);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setSupportMultipleWindows(true);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler h, SslError e) {
                // On any certificate error the load is cancelled rather than continued.
                h.cancel(); // 证书错误时取消加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(logTag, "shouldOverrideUrlLoading url:" + url);
                // An empty URL lets the WebView handle it. Anything starting with "http", which
                // includes https, goes to the default handling. Every other scheme is sent to the
                // system as a browsable VIEW intent and consumed; if no activity can take it, the
                // default handling applies.
                if (TextUtils.isEmpty(url)) return false;
                if (url.startsWith("http")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    // 拦截自定义协议
                    try {
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        it.setData(Uri.parse(url));
                        it.addCategory(Intent.CATEGORY_BROWSABLE);
                        it.setComponent(null);
                        it.setSelector(null);
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                        return true;
                    } catch (Exception ex) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
            }
        });
        return wv;
    }


    // region 上报/URL 拼装辅助

    public void reportTrack(String url) {
        // A null or empty URL is skipped. The URL is logged at error level before the report is
        // sent, and the result is only logged.
        if (!TextUtils.isEmpty(url)) {
            Log.e(logTag, "url:" + url);
            ReportManager.getInstance().report(context, url, new ReportManager.ReportCallback() {
                @Override
                public void onSuccess(String data) {
                    Log.i(logTag, "Report track success,data:" + data);
                }

                @Override
                public void onFailed(String error) {
                    Log.i(logTag, "report track failed," + error);
                }
            });
        }
    }

    /**
     * 构建展示上报 URL
     */
    public final String buildShowReportUrl() {
        // The source is the first non-empty value among urlList[0], videoUrl and fallbackUrl,
        // passed through SourceCodec.encode; if none exists it is empty. For example, with urlList
        // null and videoUrl "v", source becomes encode("v"). An exception inside the try leaves
        // the result as "".
        String url = "";
        String projectId = Utils.get_prjid();
        try {
            String source = "";
            String base64EncodedSource;
            if (urlList != null && !urlList.isEmpty() && !TextUtils.isEmpty(urlList.get(0))) {
                source = urlList.get(0);
                base64EncodedSource = SourceCodec.encode(source);
            } else if (!TextUtils.isEmpty(videoUrl)) {
                source = videoUrl;
                base64EncodedSource = SourceCodec.encode(source);
            } else if (!TextUtils.isEmpty(fallbackUrl)) {
                source = fallbackUrl;
                base64EncodedSource = SourceCodec.encode(source);
            } else {
                base64EncodedSource = "";
            }
            // The values are joined without URL escaping, and t is the current time in
            // milliseconds, so every call produces a different URL.
            url = showReportBase
                    + "?id=" + adId
                    + "&pid=" + projectId
                    + "&t=" + System.currentTimeMillis()
                    + "&source=" + base64EncodedSource;

        } catch (Exception ignored) {
        }
        return url;
    }

    /**
     * 构建点击上报 URL
     */
    public final String buildClickReportUrl() {
        // Builds the URL the same way as buildShowReportUrl, with the same source order and
        // fallback to "", but starting from clickReportBase.
        String url = "";
        String projectId = Utils.get_prjid();
        try {
            String source = "";
            String base64EncodedSource;

            if (urlList != null && !urlList.isEmpty() && !TextUtils.isEmpty(urlList.get(0))) {
                source = urlList.get(0);
                base64EncodedSource = SourceCodec.encode(source);
            } else if (!TextUtils.isEmpty(videoUrl)) {
                source = videoUrl;
                base64EncodedSource = SourceCodec.encode(source);
            } else if (!TextUtils.isEmpty(fallbackUrl)) {
                source = fallbackUrl;
                base64EncodedSource = SourceCodec.encode(source);
            } else {
                base64EncodedSource = "";
            }

            url = clickReportBase
                    + "?id=" + adId
                    + "&pid=" + projectId
                    + "&t=" + System.currentTimeMillis()
                    + "&source=" + base64EncodedSource;

        } catch (Exception ignored) {
        }
        return url;
    }

    /**
     * 绑定点击事件到 container，触发 handleClick()
     */
    public final void bindClickListener(ViewGroup container) {
        // Replaces any OnClickListener already on the container, so afterwards every tap goes to
        // handleClick.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAd.this.handleClick();
            }
        });
    }

    /**
     * 给 container 绑定点击（供内部类调用）
     */
    public static void bindContainerClick(NativeAd nativeAd, ViewGroup container) {
        // Static wrapper so the posted Runnable in bindAdView can bind clicks through a plain call
        // on the ad.
        nativeAd.bindClickListener(container);
    }

    /**
     * 绑定广告视图到 container，包括：
     * - 监听 attach 以触发展示回调与上报
     * - 监听 APK 下载进度
     * - 绑定点击（调用 bindContainerClick）
     */
    public void bindAdView(final ViewGroup container, AdCallbacks.AdShowListener listener) {
        // Stored first because handleClick, showWebAd and openLuckyDraw read container and
        // adListener later.
        this.container = container;
        this.adListener = listener;

        // 监听 container View 的 attach/detach 事件，处理展示上报

        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // Fires only on an attach while the container is shown, and only once because
            // showPending is cleared. If the container is hidden at attach time, nothing in this
            // listener checks again later.
            @Override
            public void onViewAttachedToWindow(View v) {
                // attach 后，如果 View 可见且未上报，则触发 onShow
                if (container.isShown() && isShowPending(NativeAd.this)) {
                    getAdListener(NativeAd.this).onShow();
                    assignShowPending(NativeAd.this, false);
                    reportShow();
                } else {
                    Log.i(getLogTag(NativeAd.this), "rootView is not visible");
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // detach 不做额外处理
            }
        });
        // 监听 APK 下载进度，更新按钮文本并回调
        NativeDownloader.getInstance().pollInstallProgress(apkUrl, new NativeDownloader.ProgressListener() {
            @Override
            public void onProgress(int pro) {
                // Keyed by apkUrl, so apkUrl should be set before binding. At 100 the button text
                // becomes "点击安装" and onDownloadFinish fires; any other value goes to
                // onDownloading. With no downloadListener the progress is dropped and the text is
                // left unchanged.
                if (downloadListener != null) {
                    if (pro == 100) {
                        buttonText = "点击安装";
                        downloadListener.onDownloadFinish();
                    } else {
                        downloadListener.onDownloading(pro);
                    }
                }
            }
        });
        // 绑定点击
        container.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the container's message queue, so taps are bound only after the
                // current work on that thread ends; until then taps do not reach handleClick.
                bindContainerClick(NativeAd.this, container);
            }
        });

    }

    /**
     * 供内部类访问字段的静态辅助方法
     */
    public static boolean assignShowPending(NativeAd nativeAd, boolean status) {
        // Each assign helper writes a field and returns the value it stored, so callers can use
        // the assignment inline.
        return nativeAd.showPending = status;
    }

    public static void triggerClick(NativeAd nativeAd) {
        // Takes the same path as a tap, including the once-only click report and the dispatch on
        // interactionType.
        nativeAd.handleClick();
    }

    public static boolean isShowPending(NativeAd nativeAd) {
        return nativeAd.showPending;
    }

    public static boolean assignVideoPrepared(NativeAd instance, boolean val) {
        return instance.videoPrepared = val;
    }

    public static boolean isVideoPrepared(NativeAd instance) {
        return instance.videoPrepared;
    }

    public static MediaView getMediaViewOf(NativeAd instance) {
        return instance.mediaView;
    }

    public static Context getContextOf(NativeAd instance) {
        return instance.context;
    }

    public static String assignPendingError(NativeAd instance, String errorMsg) {
        return instance.pendingError = errorMsg;
    }

    public static AdCallbacks.VideoListener getVideoListener(NativeAd instance) {
        return instance.videoListener;
    }

    public static String getVideoUrlOf(NativeAd instance) {
        return instance.videoUrl;
    }

    public static String getAdTypeOf(NativeAd instance) {
        return instance.adType;
    }

    public static String getLogTag(NativeAd instance) {
        return instance.logTag;
    }

    public static int assignDownloadClicks(NativeAd instance, int count) {
        return instance.downloadClicks = count;
    }

    public static NativeDownloader.DownloadListener assignVideoCacheListener(NativeAd instance, NativeDownloader.DownloadListener listener) {
        return instance.videoCacheListener = listener;
    }

    public static String assignAppId(NativeAd instance, String appId) {
        return instance.appId = appId;
    }

    public static String assignButtonText(NativeAd instance, String text) {
        return instance.buttonText = text;
    }

    public static AdCallbacks.DownloadListener getDownloadListener(NativeAd instance) {
        return instance.downloadListener;
    }

    public static AdCallbacks.AdShowListener getAdListener(NativeAd instance) {
        return instance.adListener;
    }
}
