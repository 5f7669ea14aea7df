/*
 * Loads one native ad for a placement and keeps it only if its type is "plaqueVideo", reporting
 * success only once the ad's video has loaded. showAd then inflates a layout, fills it from the
 * ad, stores the root view in AdOverlayHelper and starts OverlayActivity. loadAd must have
 * succeeded before showAd, because showAd dereferences ad right away. A screen-state receiver and
 * the ad's video listener both drive videoView and countDownView: screen off pauses, unlock
 * resumes, and finishing playback freezes the last frame. Closing is offered once a 5-second
 * countdown ends, and the close tap releases the instance.
 */
package ads.nativeplaque;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qapp.appunion.sdk.newapi.IJKVideoView;
import com.qapp.appunion.sdk.newapi.VigameCountDownView;
import com.qq.ygd.s.OverlayActivity;

import java.util.List;

import ad.imageloader.AdOverlayHelper;
import app.ads.sdk.base.DrawableResources;
import app.ads.core.sdk.IdRes;
import ad.imageloader.ImageLoader;
import app.ads.core.sdk.LayoutRes;
import app.ads.core.AdCallbacks;
import app.ads.core.NativeAd;
import adsdk.union.nativead.core.feed.rewardvideo.MagicFragmentMainBinding;

public class PlaqueVideoAd {

    /**
     * Static, so it is shared by every instance. showAd reads it for the initial icon and sound
     * state, and the voice button flips it, so the mute choice carries over to the next ad.
     */
    public static boolean voiceOpen = true;

    /**
     * release sets this to null, so any receiver log after release gets a null tag.
     */
    public String logTag = "VigameNativeAd";

    public Context context;
    public String sdkPosId;
    /**
     * Assigned in loadAd before the type check, so an ad of the wrong type stays stored even
     * though the load is reported as failed.
     */
    public NativeAd ad; // 广告对象

    public FrameLayout rootView;
    public FrameLayout mediaContainer;

    /**
     * Read by both the screen receiver and the video listener; each use is null-checked because
     * release clears it.
     */
    public VigameCountDownView countDownView;
    public ImageView closeImage;
    public ImageView iconImage; //icon
    public ImageView voiceImage;
    public ImageView logoImage;

    public TextView titleText;
    public TextView descText;
    public TextView buttonText;

    public MagicFragmentMainBinding.VideoAdCallback videoCallback;
    /**
     * Set in showAd to the first child of the ad's media view; it stays null until showAd runs.
     */
    public IJKVideoView videoView;

    /**
     * Remembers the last action it received. Screen on only logs. Screen off pauses the video and
     * stops the countdown. Unlock restarts the countdown from the video's current progress and
     * only then restarts the video, so the progress is read while the video is still paused.
     */
    public class ScreenStateReceiver extends BroadcastReceiver {
        public String lastAction = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            this.lastAction = action;
            if (Intent.ACTION_SCREEN_ON.equals(action)) {  //开屏
                Log.e(logTag, "--开屏--");

            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { //锁屏
                Log.e(logTag, "--锁屏--");
                if (videoView != null) {
                    videoView.pause();
                }
                if (countDownView != null) {
                    countDownView.stop();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {      //解锁
                Log.e(logTag, "--解锁--");
                if (countDownView != null && videoView != null) {
                    countDownView.start(videoView.getCurrentProgress());
                }
                if (videoView != null) {
                    videoView.start();
                }
            }
        }
    }

    /**
     * Non-null while registered: showAd creates it and registers it, and unregisterScreenReceiver
     * clears it.
     */
    public ScreenStateReceiver screenReceiver;

    //注册开屏广播
    public void registerScreenReceiver() {

        // Registered on the video view's context, which is the same context
        // unregisterScreenReceiver uses.
        if (screenReceiver != null && videoView != null) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            videoView.getContext().registerReceiver(screenReceiver, filter);
        }
    }

    //反注册开屏广播
    public void unregisterScreenReceiver() {
        if (screenReceiver != null && videoView != null) {
            videoView.getContext().unregisterReceiver(screenReceiver);
            // Clearing the field makes a second call a no-op. This matters because both
            // onVideoPlayFinish and release call this method, and Android throws when it
            // unregisters a receiver that is not registered.
            screenReceiver = null;
        }
    }
    /**
     * 广告加载监听器
     */
    public interface AdLoadListener {
        void onAdLoaded(); // 广告加载成功
        void onAdLoadFail(String reason); // 广告加载失败
    }

    /**
     * 广告展示监听器
     */
    public interface AdInteractionListener {
        void onAdShow(); // 广告展示
        void onAdClicked(); // 广告点击
        void onAdClose(); // 广告关闭
    }

    /**
     * Leaves context and sdkPosId null, and both loadAd and showAd use context.
     */
    public PlaqueVideoAd(){};

    public PlaqueVideoAd(Context context, String sdkPosId) {
        this.context = context;
        this.sdkPosId = sdkPosId;
    }

    /**
     * 加载广告
     */
    public void loadAd(final AdLoadListener listener) {
        // Requests exactly one ad; only the first element of the result is used.
        new AdCallbacks(context, sdkPosId).loadAds(1, new AdCallbacks.AdLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> ads) {
                // A null list, an empty list or a null first element all report a failure.
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    listener.onAdLoadFail("InterstitialVideo return empty");
                    return;
                }

                ad = ads.get(0);

                if (!ad.getAdType().equals("plaqueVideo")) {
                    listener.onAdLoadFail("PlacementId is not plaque type");
                    return;
                }
                // Success reaches the listener here, once the video has loaded, and not when the
                // ad object arrives.
                ad.setVideoListener(new AdCallbacks.VideoListener() {
                    @Override
                    public void onVideoLoaded() {
                        listener.onAdLoaded();
                    }
                    @Override
                    public void onVideoLoadFailed(String reason) {
                        listener.onAdLoadFail(reason);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        // Starts the countdown from the video's current progress so that the two
                        // stay in step.
                        if (countDownView != null && videoView != null) {
                            countDownView.start(videoView.getCurrentProgress());
                        }
                    }

                    @Override
                    public void onVideoPlayFinish() {
                        // Unregisters first so that an unlock after the end cannot restart the
                        // finished video. If a frame can be decoded, a FIT_XY ImageView showing it
                        // is added over the container before the video is stopped and removed. If
                        // the decode returns null, the video view stays in place.
                        unregisterScreenReceiver();
                        Bitmap bitmap = videoView.decodeFrame();
                        if (bitmap != null) {
                            ImageView imageView = new ImageView(context);
                            imageView.setImageBitmap(bitmap);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            videoView.stop();
                            mediaContainer.addView(imageView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                                            , FrameLayout.LayoutParams.MATCH_PARENT));
                            mediaContainer.removeView(videoView);
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        // Stops only the countdown, then forwards the pause to videoCallback if
                        // one is set.
                        if (countDownView != null ) {
                            countDownView.stop();
                        }
                        if (videoCallback != null) {
                            videoCallback.onVideoPause();
                        }
                    }

                    @Override
                    public void onVideoPlayError(String s) {

                    }
                });
            }

            @Override
            public void loadFailed(String reason) {
                listener.onAdLoadFail(reason);
            }
        });
    }

    /**
     * Releases the ad and drops the view and callback references. The receiver is unregistered and
     * the video stopped only while videoView is non-null. After this, showAd cannot run again
     * because ad is null.
     */
    public final void release() {
        logTag = null;
        if (ad != null) ad.release();
        ad = null;
        rootView = null;
        mediaContainer = null;
        videoCallback = null;
        iconImage = null;
        titleText = null;
        descText = null;
        buttonText = null;
        logoImage = null;
        if ( videoView != null)
        {
            unregisterScreenReceiver();
            videoView.stop();
        }
        videoView = null;
        countDownView = null;
    }

    /**
     * 显示广告
     */
    public void showAd(final AdInteractionListener listener) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, because the root view is handed to AdOverlayHelper rather than
        // attached here.
        rootView = (FrameLayout) inflater.inflate(LayoutRes.vigame_native_plaque_video_layout, null);
        mediaContainer = (FrameLayout) rootView.findViewById(IdRes.media_container);
        countDownView = (VigameCountDownView) rootView.findViewById(IdRes.countDownView);
        closeImage = (ImageView) rootView.findViewById(IdRes.img_close);
        iconImage = (ImageView) rootView.findViewById(IdRes.img_icon);
        logoImage = (ImageView) rootView.findViewById(IdRes.img_log);
        titleText = (TextView) rootView.findViewById(IdRes.tv_tittle);
        descText = (TextView) rootView.findViewById(IdRes.tv_desc);
        buttonText = (TextView) rootView.findViewById(IdRes.tv_btn);
        voiceImage = (ImageView) rootView.findViewById(IdRes.voice_selector);
        // The ad's media view fills the media container.
        mediaContainer.addView(ad.getMediaView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.MATCH_PARENT));
        if (voiceOpen) {
            voiceImage.setImageResource(DrawableResources.vigame_volume_on);
            ad.getMediaView().setVoiceOpen(true);
        } else {
            voiceImage.setImageResource(DrawableResources.vigame_volume_off);
            ad.getMediaView().setVoiceOpen(false);
        }
        voiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the static flag, which changes the starting sound state for every later ad
                // as well as this one.
                voiceOpen = !voiceOpen;
                if (voiceOpen) {
                    voiceImage.setImageResource(DrawableResources.vigame_volume_on);
                    ad.getMediaView().setVoiceOpen(true);
                } else {
                    voiceImage.setImageResource(DrawableResources.vigame_volume_off);
                    ad.getMediaView().setVoiceOpen(false);
                }
            }
        });
        // Cast on the assumption that the media view's first child is the IJKVideoView. The
        // receiver below needs videoView to be set before it can register.
        videoView = (IJKVideoView) ad.getMediaView().getChildAt(0);
        // The receiver is created and registered once per shown ad, unless one is still registered.
        if (screenReceiver == null) {
            screenReceiver = new ScreenStateReceiver();
            registerScreenReceiver();

        }
        // The countdown runs for 5 * 1000 = 5000 ms and starts at 0, independently of the video
        // progress, until video start or unlock restarts it.
        countDownView.setTimeLength(5 * 1000);
        countDownView.start(0);
        countDownView.setCountDownTimerListener(new VigameCountDownView.o00o000O() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {

                // Once the countdown ends, it is swapped for the close button, which gets its
                // click handler only at this point.
                countDownView.setVisibility(View.GONE);

                closeImage.setVisibility(View.VISIBLE);

                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Broadcasts finish and reports the close before destroy, because destroy
                        // runs release, which nulls the fields.
                        AdOverlayHelper.sendFinishBroadcast(context);
                        listener.onAdClose();
                        PlaqueVideoAd.destroy(PlaqueVideoAd.this);
                    }
                });

            }
        });
        // Rewinds the video so playback starts at the beginning when the ad is shown.
        videoView.seekTo(0);
        // Forwards the ad's show and click events to the caller's listener.
        ad.bindAdView(rootView,new AdCallbacks.AdShowListener() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }
        });
        // The root view is stored in the helper before OverlayActivity is started.
        AdOverlayHelper.setRootView(rootView);
        Intent intent = new Intent(context,OverlayActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The icon comes from the fallback URL when there is one and falls back to ad.getIcon() on
        // failure; without a URL it uses the icon directly.
        if (ad.getFallbackUrl() != null) {
            new ImageLoader(context).load(ad.getFallbackUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    iconImage.setImageBitmap(bitmap);
                }
                @Override
                public void onFailure() {
                    iconImage.setImageBitmap(ad.getIcon());
                }
            });
        }else {
            iconImage.setImageBitmap(ad.getIcon());
        }
        // The logo view always shows the same bitmap as the default icon.
        logoImage.setImageBitmap(ad.getIcon());
        // The title shows getExtraJson() and is hidden when that is null. The description shows
        // getLandingUrl() the same way.
        if (ad.getExtraJson() != null) {
            titleText.setText(ad.getExtraJson());
        }else {
            titleText.setVisibility(View.GONE);
        }
        if (ad.getLandingUrl() != null) {
            descText.setText(ad.getLandingUrl());
        }else {
            descText.setVisibility(View.GONE);
        }
        // Keeps only the last two characters. For example, "立即下载" has length 4, max(0, 2) = 2, and
        // the result is "下载". A 2-character text stays whole because the index is 0, and null
        // becomes "下载".
        buttonText.setText(ad.getButtonText() != null ? ad.getButtonText().substring(Math.max(0, ad.getButtonText().length()-2)) : "下载");
        // Converts 20 dp to pixels and applies the result in pixel units.
        buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdOverlayHelper.dpToPx(context, 20));
        ad.setDownloadListener(new AdCallbacks.DownloadListener() {
            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloading(int i) {
                // Shows progress as a percentage; for example, 45 becomes "45%".
                buttonText.setText(""+i+"%");
            }

            @Override
            public void onDownloadFinish() {
                buttonText.setText("安装");
            }

            @Override
            public void onInstalled(String s) {
                buttonText.setText("打开");
            }

            @Override
            public void onDownloadFailed(String s) {
                // A failed download restores the initial label. onDownloadStart leaves the text
                // unchanged.
                buttonText.setText("下载");
            }
        });
    }
    /**
     * Returns the new value. It affects the next showAd or toggle but does not change the sound of
     * a media view already shown.
     */
    public static boolean setVoiceOpen(boolean voiceOpen) {
        PlaqueVideoAd.voiceOpen = voiceOpen;
        return PlaqueVideoAd.voiceOpen;
    }
    /**
     * Static accessors that read an instance's fields directly, with no null checks of their own.
     */
    public static MagicFragmentMainBinding.VideoAdCallback getVideoCallback(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.videoCallback;
    }

    public static String getLogTag(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.logTag;
    }

    public static ImageView getVoiceImage(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.voiceImage;
    }

    public static IJKVideoView getVideoView(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.videoView;
    }

    public static TextView getButtonText(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.buttonText;
    }

    public static FrameLayout getMediaContainer(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.mediaContainer;
    }

    public static NativeAd getAd(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.ad;
    }

    public static boolean isVoiceOpen() {
        return voiceOpen;
    }

    /**
     * Delegates to release, which is how the close button tears down the instance.
     */
    public static void destroy(PlaqueVideoAd plaqueVideoAd) {
        plaqueVideoAd.release();
    }

    public static ImageView getCloseImage(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.closeImage;
    }

    /**
     * Assigns the ad directly, without loadAd's type check or video listener, and returns the same
     * ad.
     */
    public static NativeAd setAd(PlaqueVideoAd plaqueVideoAd, NativeAd nativeAd) {
        plaqueVideoAd.ad = nativeAd;
        return nativeAd;
    }

    public static Context getContext(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.context;
    }

    public static VigameCountDownView getCountDownView(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.countDownView;
    }

    public static ImageView getIconImage(PlaqueVideoAd plaqueVideoAd) {
        return plaqueVideoAd.iconImage;
    }
}
