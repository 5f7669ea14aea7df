/*
 * Wraps the KsAdSDK to load, cache and show splash, full-screen video, reward video and native
 * feed ads for AdItem objects. Each load method parses the item's code string into a numeric scene
 * id and requests the ad. On success it stores the ad in a SparseArray keyed by the item's id,
 * then reports onLoadSuccess or onError to the item. The matching show method looks up the same
 * id, so showing only works after a successful load for that id. Full-screen and reward entries
 * are removed after dismissal or a play error, and feed data moves from nativeAds to nativeViews
 * when shown. initSdk has to run before any load call.
 */
package app.ads.agent.core;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.brilavan.ad.nat.NativeData;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.common.utils.view.AdViewUtil;
import ad.sdk.manager.core.ActivityHost;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;
import ad.nativeview.PlaqueNativeData;
import ad.nativeview.NativeMsgView;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class AdAgent {

    /**
     * Static one-shot guard: it starts true and is cleared after the first init, so every later
     * initSdk call in the process does nothing, even one with a different appId.
     */
    private static boolean sdkReady = true;
    /**
     * Loaded reward ads keyed by AdItem id; a second load for the same id replaces the earlier ad.
     */
    private SparseArray<KsRewardVideoAd> rewardVideoAds = new SparseArray<>();
    private String logTag = "KuaiShouAgent";
    /**
     * Loaded splash ads keyed by AdItem id; the code shown here adds entries but never removes
     * them.
     */
    private SparseArray<KsSplashScreenAd> splashAds = new SparseArray<>();
    private SparseArray<KsFullScreenVideoAd> fullScreenVideoAds = new SparseArray<>();
    /**
     * Per item id, whether full-screen playback actually started: set false when the show begins,
     * true on play start, then read and cleared when the page is dismissed.
     */
    private SparseArray<Boolean> fullScreenRewarded = new SparseArray<>();
    /**
     * One flag shared by every reward show on this instance: reset at the start of each
     * showRewardVideo and set by onRewardVerify, so only one reward show at a time can be told
     * apart.
     */
    private boolean rewarded = false;

    public  static void  initSdk(Application application, String appId){
        // The guard is cleared only after KsAdSDK.init returns, so if init throws, the flag stays
        // true and a later call tries again.
        if(sdkReady) {
            SSLSocketFactory
                    .getSocketFactory()
                    .setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            KsAdSDK.init(
                    application,
                    new SdkConfig.Builder()
                            .appId(appId)
                            .showNotification(true) // 是否展示下载信息的通知栏
                            .debug(true)
                            .build()
            );
            sdkReady = false;
        }
    }


    //region 添加广告

    //splash
    public void loadSplashAd(final AdItem adItem) {
        // The code is trimmed before parsing, so " 123 " becomes scene id 123. A non-numeric code
        // throws NumberFormatException here, before any listener exists, so the item gets no
        // onError.
        KsScene scene = new KsScene.Builder(Long.parseLong(adItem.getCode().trim())).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene,new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i(logTag,"Splash load failed;errorCode="+i+",errorMsg="+s);
                // The SDK's numeric error code is turned into a string for AdItem.onError. For
                // example, code 40003 is passed as "40003".
                adItem.onError(""+i,s);
            }

            @Override
            public void onRequestResult(int i) {
                Log.i(logTag,"Splash onRequestResult  "+i);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // Marked before the null check, so both the success and the null branch record
                // that data arrived; the onError path does not mark it.
                adItem.markLoadingData();
                if(ksSplashScreenAd!=null) {
                    Log.i(logTag,"Splash load success");
                    adItem.onLoadSuccess();
                    // Kept only on success; showSplashAd looks the ad up by this same id.
                    splashAds.put(adItem.getId(),ksSplashScreenAd);
                }else {
                    Log.i(logTag,"Splash loaded,but is null");
                    adItem.onError("","ksSplashScreenAd is null");
                }
            }
        });
    }


    //full video
    public void loadFullScreenVideoAd(AdItem adItem) {
        // Thin public entry that delegates to the private loader.
        loadFullScreenVideoAd2(adItem);
    }

    private void loadFullScreenVideoAd2(final AdItem adItem){
        long codeId = Long.parseLong(adItem.getCode().trim());
        KsScene scene = new KsScene.Builder(codeId)
                .screenOrientation(getOrientation(null))
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(logTag,"Full screen video load fail,errorCode="+i+"errorMsg="+s);
                adItem.onError(""+i,s);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                adItem.markLoadingData();
                if(list!=null&&list.size()>0){
                    adItem.onLoadSuccess();
                    Log.i(logTag,"Full screen video load success");
                    // Only the first ad in the list is kept, and any others are ignored; the entry
                    // replaces an earlier one with the same id.
                    fullScreenVideoAds.put(adItem.getId(),list.get(0));
                }else {
                    adItem.onError("","Ad data is null");
                    Log.e(logTag,"Full screen video load fail,list return empty.");
                }
            }
            @Override
            public void onRequestResult(int i) {
                Log.e(logTag,"Full screen video  onRequestResult "+i);
            }
        });
    }

    //reward video
    public void loadRewardVideoAd(AdItem adItem) {
        loadRewardVideoAd2(adItem);
    }

    private void loadRewardVideoAd2(final AdItem adItem){
        // Unlike the splash and full-screen loaders, the code is not trimmed here, so surrounding
        // whitespace makes parseLong throw.
        long codeId = Long.parseLong(adItem.getCode());
        KsScene scene = new KsScene.Builder(codeId)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                adItem.onError(""+i,s);
                Log.e(logTag,"Video load fail,errorCode="+i+",errorMsg="+s);
            }

            @Override
            public void onRequestResult(int i) {
                Log.e(logTag,"Video onRequestResult   "+i);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                adItem.markLoadingData();
                if(list!=null&&list.size()>0){
                    Log.i(logTag,"Video load success");
                    adItem.onLoadSuccess();
                    rewardVideoAds.put(adItem.getId(),list.get(0));
                }else {
                    adItem.onError("","Ad data is null");
                    Log.e(logTag,"Video load fail,adList return empty");
                }
            }
        });
    }

    //feed
    public void loadFeedAd(AdItem adItem) {
        loadFeedAd2(adItem);
    }



    private void loadFeedAd2(final AdItem adItem){
        long codeId = Long.parseLong(adItem.getCode());
        KsScene scene = new KsScene.Builder(codeId)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(logTag,"Msg load fail,errorCode="+i+"errorMsg="+s);
                adItem.onError(""+i,s);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                adItem.markLoadingData();
                // An empty list or a null first element goes to the failure branch, so the item
                // gets onError and nothing is cached.
                if(list!=null&&list.size()>0&&list.get(0)!=null) {
                    Log.e(logTag,"Msg load data loaded");
                    KsNativeAd ksNativeAd = list.get(0);
                    // The data object is built from the application context and carries the AdItem
                    // so later renders and callbacks can reach it.
                    final PlaqueNativeData plaqueData = new PlaqueNativeData(AdSdkManager.getSdkInstance().getApplication(), adItem);
                    plaqueData.setLogoBitmap(ksNativeAd.getSdkLogo());
                    plaqueData.setTitle(ksNativeAd.getAppName());
                    plaqueData.setDesc(ksNativeAd.getAdDescription());
                    plaqueData.setIconUrl(ksNativeAd.getAppIconUrl());
                    // The interaction-type branch right after this overwrites the text set here.
                    // The final label therefore depends only on getInteractionType: type 2 gives
                    // the "view" label and any other value gives the "download" label.
                    plaqueData.setButtonText(ksNativeAd.getActionDescription()!=null?ksNativeAd.getActionDescription():"立即下载");
                    if (ksNativeAd.getInteractionType() == 2) {
                        plaqueData.setButtonText("立即查看");
                    }else {
                        plaqueData.setButtonText("立即下载");
                    }
                    // Bridges SDK download progress to whatever listener plaqueData holds when
                    // each callback fires. The listener is null-checked every time, so it can be
                    // attached later or never.
                    ksNativeAd.setDownloadListener(new KsAppDownloadListener() {
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadFinished() {
                            if(plaqueData.getDownloadListener()!=null) {
                                plaqueData.getDownloadListener().onDownloadFinished();
                            }
                        }

                        @Override
                        public void onDownloadFailed() {
                            if(plaqueData.getDownloadListener()!=null) {
                                // The SDK gives no failure detail here, so a fixed code of -1 and
                                // an empty message are passed on.
                                plaqueData.getDownloadListener().onDownloadFailed(-1,"");
                            }
                        }

                        @Override
                        public void onDownloadStarted() {

                        }

                        @Override
                        public void onProgressUpdate(int i) {
                            if(plaqueData.getDownloadListener()!=null) {
                                plaqueData.getDownloadListener().onProgressUpdate(i);
                            }
                        }

                        @Override
                        public void onInstalled() {
                            if(plaqueData.getDownloadListener()!=null) {
                                plaqueData.getDownloadListener().onInstalled();
                            }
                        }
                    });
                    // 素材类型：1 视频，2 单图，3 组图
                    switch (ksNativeAd.getMaterialType()){
                        // Video material: playback events are forwarded to the media listener, the
                        // cover image URL becomes the single image, and the SDK video view becomes
                        // the media view.
                        case 1:{
                            Log.i(logTag,"Msg is video type");
                            ksNativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                                @Override
                                public void onVideoPlayStart() {
                                    Log.i(logTag,"Msg onVideoPlayStart");
                                    if(plaqueData.getMediaListener()!=null){
                                        plaqueData.getMediaListener().onVideoAdStartPlay();
                                    }
                                }

                                @Override
                                public void onVideoPlayError(int what, int extra) {
                                    Log.i(logTag,"Msg onVideoPlayError,what="+what+",extra="+extra);
                                    if(plaqueData.getMediaListener()!=null){
                                        plaqueData.getMediaListener().onVideoAdError(what,"extra:"+extra);
                                    }
                                }

                                @Override
                                public void onVideoPlayComplete() {
                                    Log.i(logTag,"Msg onVideoPlayComplete");
                                    if(plaqueData.getMediaListener()!=null){
                                        plaqueData.getMediaListener().onVideoAdComplete();
                                    }
                                }
                            });
                            // The video plays muted and may start by itself on mobile data.
                            KsAdVideoPlayConfig videoPlayConfig  = new KsAdVideoPlayConfig.Builder()
                                    .videoSoundEnable(false)
                                    .dataFlowAutoStart(true)
                                    .build();
                            List<String> imgUrl = new ArrayList<>();
                            // The cover image is not null-checked before its URL is read.
                            imgUrl.add(ksNativeAd.getVideoCoverImage().getImageUrl());
                            plaqueData.addImage(imgUrl);
                            View videoView = ksNativeAd.getVideoView(AdSdkManager.getSdkInstance().getApplication(),videoPlayConfig);
                            // The view has to be non-null and not yet attached, because a view
                            // that already has a parent cannot be added to another container.
                            // Either failure rejects the ad.
                            if(videoView!=null&&(videoView.getParent()==null)) {
                                plaqueData.setMediaView(videoView);
                                plaqueData.setRenderType("video");
                            }else {
                                adItem.onError("","Ad type is video,but video is null");
                                // Returning here skips caching and onDataLoaded, so on this path
                                // the item only receives onError.
                                return;
                            }
                        }break;
                        case 2:{
                            Log.i(logTag,"Msg is single image type");
                            // Single-image material needs at least one image, and only the first
                            // one is used.
                            if (ksNativeAd.getImageList() == null || ksNativeAd.getImageList().isEmpty()) {
                                adItem.onError("","Img list is null");
                                return;
                            }else {
                                KsImage image = ksNativeAd.getImageList().get(0);
                                // If the first image is null or invalid, the whole ad is rejected,
                                // even when later images in the list are valid.
                                if (image == null || !image.isValid()) {
                                    adItem.onError("","Img url is null");
                                    return;
                                }
                                List<String> imgUrls=new ArrayList<>();
                                imgUrls.add(image.getImageUrl());
                                plaqueData.addImage(imgUrls);
                                plaqueData.setRenderType("SignleImg");
                            }
                        }break;
                        // Group material keeps every valid image and drops the invalid ones. For
                        // example, three images with the second invalid give two URLs. If none are
                        // valid, the ad is rejected.
                        case 3:{
                            Log.i(logTag,"Msg is group image type");
                            List<KsImage> imageList = ksNativeAd.getImageList();
                            List<String> imgUrls=new ArrayList<>();
                            if (imageList != null && !imageList.isEmpty()) {
                                for(int i=0;i<imageList.size();i++) {
                                    KsImage image = ksNativeAd.getImageList().get(i);
                                    if (image != null && image.isValid()) {
                                        imgUrls.add(image.getImageUrl());
                                    }
                                }
                                if(imgUrls.isEmpty()){
                                    adItem.onError("","Image urls is null");
                                    return;
                                }
                                plaqueData.addImage(imgUrls);
                                plaqueData.setRenderType("GroupImgs");
                            }else {
                                adItem.onError("","Msg is group image list is null");
                                Log.i(logTag,"Msg is group image list is null");
                                return;
                            }
                        }break;
                        // Any material type other than 1, 2 or 3 is rejected without caching.
                        default:{
                            Log.i(logTag,"Msg is unknown type");
                            adItem.onError("","Msg is unknown type");
                            return;
                        }
                    }
                    // Cached for showFeedAd only after the material checks pass, so a rejected ad
                    // never reaches the cache.
                    nativeAds.put(adItem.getId(),plaqueData);
                    // View binding is deferred: this listener receives the container and clickable
                    // views at show time and hands them to registerViewForInteraction on the
                    // captured SDK ad.
                    plaqueData.setRegisterListener(new NativeData.RegisterListener() {
                        @Override
                        public void registerAd(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams params) {
                            ksNativeAd.registerViewForInteraction(container, clickableViews, new KsNativeAd.AdInteractionListener() {
                                @Override
                                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                                    return false;
                                }

                                @Override
                                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                                    // A "downloading" toast is shown on every click, whatever the
                                    // interaction type.
                                    Toast.makeText(AdSdkManager.getSdkInstance().getApplication(), "正在下载...", Toast.LENGTH_SHORT).show();
                                    if (ksNativeAd != null) {
                                        Log.i(logTag,"Msg clicked");
                                        adItem.onClicked();
                                    }
                                }

                                @Override
                                public void onAdShow(KsNativeAd ksNativeAd) {
                                    // On impression the item is released first and then notified
                                    // that it was shown.
                                    if (ksNativeAd != null) {
                                        Log.i(logTag,"Msg showed");
                                        adItem.release();
                                        adItem.onShown();
                                    }
                                }
                            });
                        }
                    });
                    // Called last, after caching and listener setup, so a consumer reacting to
                    // onDataLoaded finds the data already in nativeAds.
                    adItem.onDataLoaded(plaqueData);
                }else {
                    Log.e(logTag,"Msg load fail,data return empty");
                    adItem.onError("", "Msg load fail,data return empty");
                }

            }
        });
    }
    //endregion

    //region 关闭广告
    public void closeFeedAd(AdItem adItem) {
        // Removes the feed view that showFeedAd stored under this id, drops the map entry, and
        // lets the item refresh its status.
        AdViewUtil.removeView(nativeViews.get(adItem.getId()));
        nativeViews.remove(adItem.getId());
        adItem.refreshStatus();
    }
    //endregion

    public void pauseAd(AdItem item){
    }

    public void releaseAd(AdItem item){
    }

    //region 显示广告
    private SparseArray<PlaqueNativeData> nativeAds = new SparseArray<>();

    /**
     * Feed views currently shown, kept so that closeFeedAd can detach them later.
     */
    private SparseArray<NativeMsgView> nativeViews = new SparseArray<>();

    public void showSplashAd(AdItem adItem) {
        // The splash entry stays cached after it is shown; the display itself is delegated to
        // SplashAdHelper.
        KsSplashScreenAd splashScreenAd = splashAds.get(adItem.getId());
        if(splashScreenAd!=null){
            SplashAdHelper.showSplash(splashScreenAd,adItem);
        }else {
            // Show-time failures use reportError, while load-time failures above use onError.
            adItem.reportError("","ksSplashScreenAd is null");
        }
    }

    public void showFullScreenVideo(AdItem adItem, ActivityHost host) {
        final KsFullScreenVideoAd fullScreenVideoAd = fullScreenVideoAds.get(adItem.getId());
        // Reset before the availability check, so even a failed show leaves a false entry for this
        // id.
        fullScreenRewarded.put(adItem.getId(),false);

        // Ads the SDK reports as not enabled are refused, the same as a missing ad.
        if(fullScreenVideoAd!=null&&fullScreenVideoAd.isAdEnable()) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.i(logTag,"Full screen video click");
                    Toast.makeText(AdSdkManager.getSdkInstance().getCurrentActivity(),"正在下载...",Toast.LENGTH_SHORT).show();
                    adItem.onClicked();
                }

                @Override
                public void onPageDismiss() {
                    Log.i(logTag,"Full screen video closed");
                    // Closing after playback started counts as completion and releases the item.
                    // Closing before the first frame leaves the flag false and reports "not
                    // rewarded" instead.
                    if(fullScreenRewarded.get(adItem.getId())) {
                        adItem.release();
                    }else {
                        adItem.reportError("","Video is not rewarded");
                    }
                    // The flag and the cached ad are both dropped on dismissal, so showing the
                    // same id again needs a new load.
                    fullScreenRewarded.remove(adItem.getId());
                    adItem.refreshStatus();
                    // 页面关闭后移除缓存的广告
                    fullScreenVideoAds.remove(adItem.getId());
                }

                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    Log.i(logTag, "Full screen video play error,errorCode="+errorCode+",extra"+extra);
                    // A play error removes the cached ad but leaves the per-id flag; that flag is
                    // cleared only on dismissal or reset by the next show.
                    adItem.reportError("" + errorCode,""+extra);
                    // 视频错误后移除缓存的广告
                    fullScreenVideoAds.remove(adItem.getId());
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.i(logTag,"Full screen video play end");
                }

                @Override
                public void onVideoPlayStart() {
                    Log.i(logTag, "Full screen video play start");
                    adItem.onShown();
                    // For full-screen video, starting playback is what counts as "rewarded"; there
                    // is no separate verify callback.
                    fullScreenRewarded.put(adItem.getId(),true);
                }

                @Override
                public void onSkippedVideo() {
                    Log.i(logTag,"Full screen video ship");
                }
            });
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(false)
                    .showLandscape(getOrientation(host.getActivity()) == Configuration.ORIENTATION_LANDSCAPE)
                    .build();
            fullScreenVideoAd.showFullScreenVideoAd(host.getActivity(), videoPlayConfig);
        } else {
            Log.e(logTag, "Full screen video is null or is not enable");
            adItem.reportError("","Full screen video is null or is not enable");
        }
    }

    public void showRewardVideo(AdItem adItem, final ActivityHost container) {
        KsRewardVideoAd rewardVideoAd = rewardVideoAds.get(adItem.getId());
        if (rewardVideoAd != null&&rewardVideoAd.isAdEnable()) {
            // Reset so that a reward from an earlier show does not carry over into this one.
            rewarded=false;
            // The application configuration is the default, and the host activity's configuration
            // replaces it when one is available.
            Configuration mConfiguration = AdSdkManager.getSdkInstance().getApplication().getResources().getConfiguration(); //获取设置的配置信息
            if(container!=null){
                Activity activity = container.getActivity();
                if(activity!=null){
                    mConfiguration  =  activity.getResources().getConfiguration();;
                }
            }
            KsVideoPlayConfig videoPlayConfig = null;
            //1 竖屏
            //2 横屏
            int ori = mConfiguration.orientation ;
            // Only ORIENTATION_LANDSCAPE selects landscape playback; portrait and undefined values
            // both give portrait.
            if(ori == Configuration.ORIENTATION_LANDSCAPE){
                videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(true)
                        .videoSoundEnable(false)
                        .build();
            }else {
                videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(false)
                        .videoSoundEnable(false)
                        .build();
            }
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if(container!=null&&container.getActivity()!=null){
                        Toast.makeText(container.getActivity(),"正在下载...",Toast.LENGTH_SHORT).show();
                    }
                    adItem.onClicked();
                    Log.i(logTag,"Video clicked");
                }

                @Override
                public void onPageDismiss() {
                    Log.i(logTag,"Video closed");
                    // The item is released only if onRewardVerify fired before the page closed.
                    // For example, closing mid-video without verification reports "Video is not
                    // rewarded".
                    if(rewarded) {
                        adItem.release();
                    }else {
                        adItem.reportError("","Video is not rewarded");
                    }
                    // Dismissal always drops the cached ad, whether or not a reward was given.
                    rewardVideoAds.remove(adItem.getId());
                    adItem.refreshStatus();
                }

                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    Log.e(logTag,"Video play error,errorCode="+errorCode+",extra="+extra);
                    adItem.reportError("" + errorCode,"extra:"+extra);
                    // After a play error the ad is dropped, so a retry needs a fresh load.
                    rewardVideoAds.remove(adItem.getId());
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.i(logTag,"Video play end");
                }

                @Override
                public void onVideoPlayStart() {
                    Log.i(logTag,"Video play start");
                    // An impression is reported on play start, separately from the reward, which
                    // comes from onRewardVerify.
                    adItem.onShown();
                }

                @Override
                public void onRewardVerify() {
                    Log.i(logTag,"Video reward");
                    rewarded=true;
                }
            });

            // Without an activity nothing is shown and only a log line is written. The ad stays
            // cached and the item gets no callback.
            if(container!=null&&container.getActivity()!=null) {
                rewardVideoAd.showRewardVideoAd(container.getActivity(), videoPlayConfig);
            }else {
                Log.i(logTag,"container is null");
            }
        } else {
            Log.e(logTag,"Video is null or is not enable");
            adItem.reportError("", "Video is null or is not enable");
        }
    }

    /**
     * Returns only the landscape or portrait constant. A non-null activity is the only one
     * checked, with no fallback to the current activity. A null activity means the current
     * activity is checked, and if neither reports landscape the result is portrait.
     */
    public int getOrientation(Activity activity){
        if(activity!=null){
            if(activity.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE) {
                // 横向
                return  Configuration.ORIENTATION_LANDSCAPE;
            }
        }else if(AdSdkManager.getSdkInstance().getCurrentActivity()!=null) {
            if (AdSdkManager.getSdkInstance().getCurrentActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横向
                return Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        return Configuration.ORIENTATION_PORTRAIT;
    }

    public void showFeedAd(final AdItem adItem, ActivityHost host) {
        // A host with an activity is required before any cached data is consumed, so an early
        // failure here leaves the feed data available for a later call.
        if(host==null||host.getActivity()==null){
            Log.i(logTag,"Msg open failed,adContainer is null");
            adItem.reportError("", "adContainer is null");
            return;
        }
        NativeData plaqueNativeData = nativeAds.get(adItem.getId());
        if(plaqueNativeData==null){
            Log.i(logTag,"Msg open failed,native data is null");
            adItem.reportError("", "native data is null");
            return;
        }
        // Removed before rendering, so each loaded feed ad can be shown once; a second call for
        // the same id reports "native data is null".
        nativeAds.remove(adItem.getId());
        NativeMsgView mPlaqueView = new NativeMsgView(AdSdkManager.getSdkInstance().getApplication());
        mPlaqueView.render(plaqueNativeData, adItem);
        // The close button goes through closeFeedAd, which detaches the view and clears its
        // nativeViews entry.
        mPlaqueView.setClickCloseListener(new NativeMsgView.ClickCloseListener() {
            @Override
            public void closeClicked() {
                closeFeedAd(adItem);
            }
        });

        List<View> clickViews = new ArrayList<>();
        clickViews.add(mPlaqueView);
        // The whole rendered view is passed as the only clickable view, together with its own
        // layout params.
        plaqueNativeData.registerViews(mPlaqueView, clickViews, mPlaqueView.getLayoutParams());
        // The view is handed to the host under the event name "msg".
        host.onViewEvent(mPlaqueView,"msg");
        adItem.release();
        // Stored after the hand-off so that closeFeedAd can find and remove this view by the
        // item's id.
        nativeViews.put(adItem.getId(),mPlaqueView);

    }
    //endregion



}
