/*
 * Loads one native ad for a placement, requires it to be a video ad, and shows it full screen as a
 * rewarded video with a countdown, a mute toggle and a close button. loadAd must succeed before
 * showAd, because showAd reads adData, which only a successful load sets. The video listener set
 * in loadAd reports playback through statusCallback, which showAd stores. showAd inflates the
 * layout, hands the root view to AdOverlayHelper and starts OverlayActivity. A screen receiver
 * pauses the video and countdown on screen lock and resumes them on unlock, and clearViews
 * releases everything when the ad is closed.
 */
package adsdk.union.nativead.core.feed.rewardvideo;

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

import app.ads.core.AdCallbacks;
import app.ads.core.NativeAd;
import app.ads.sdk.base.DrawableResources;
import app.ads.core.sdk.IdRes;
import ad.imageloader.ImageLoader;
import ad.imageloader.AdOverlayHelper;
import app.ads.core.sdk.LayoutRes;

public class MagicFragmentMainBinding {
    public Context context;
    public String placementId;
    public VideoAdCallback statusCallback;
    /**
     * Static, so a mute choice made on one ad carries over to every later ad in the process.
     */
    public static boolean voiceOpen = true;
    /**
     * Created in showAd and set back to null by unregisterScreenReceiver; a non-null value means
     * the receiver is registered.
     */
    public ScreenReceiver screenReceiver;
    public String logTag = "RewardVideo";
    public FrameLayout rootView;
    public FrameLayout mediaContainer;
    public IJKVideoView videoView;
    public ImageView voiceButton;
    public VigameCountDownView countDownView;
    public NativeAd adData;
    public ImageView iconView;
    public TextView titleView;
    public TextView descView;
    public TextView buttonView;
    public ImageView logoView;
    public ImageView closeButton;

    public MagicFragmentMainBinding() {
    }

    public MagicFragmentMainBinding(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd(LoadCallback callback) {
        // Requests exactly one ad; only the first list element is used.
        new AdCallbacks(context, placementId).loadAds(1, new AdCallbacks.AdLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> adList) {
                // A null list, an empty list or a null first entry is reported as a load failure,
                // so adData is never set from an empty result.
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    callback.onAdLoadFail("RewardVideo return empty");
                } else {
                    adData = adList.get(0);
                    // Non-video ads fail the load, but adData still holds the ad. onAdLoaded is
                    // sent only later, from onVideoLoaded, once the video itself has loaded.
                    if (adData.getAdType().equals("video")) {
                        adData.setVideoListener(new AdCallbacks.VideoListener() {
                            @Override
                            public void onVideoLoaded() {
                                callback.onAdLoaded();
                            }

                            @Override
                            public void onVideoLoadFailed(String errMsg) {
                                callback.onAdLoadFail(errMsg);
                            }

                            @Override
                            public void onVideoPlayStart() {
                                if (statusCallback != null) statusCallback.onVideoStart();
                                if (countDownView != null && videoView != null) {
                                    // Resumes the countdown from the player's current position, so
                                    // the remaining time matches what is left of the video.
                                    countDownView.start(videoView.getCurrentProgress());
                                }
                            }

                            @Override
                            public void onVideoPause() {
                                if (countDownView != null) {
                                    countDownView.stop();
                                }

                                if (statusCallback != null) {
                                    statusCallback.onVideoPause();
                                }
                            }

                            @Override
                            public void onVideoPlayFinish() {
                                // Unregistered first, while videoView is still set, because
                                // unregisterScreenReceiver needs the player's context.
                                unregisterScreenReceiver();
                                // Freeze the last frame in place of the video view
                                Bitmap frameBitmap = videoView.decodeFrame();
                                if (frameBitmap != null) {
                                    ImageView imageView = new ImageView(context);
                                    imageView.setImageBitmap(frameBitmap);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    // The player is stopped and the still image is added before
                                    // the video view is removed, so the container is never left
                                    // empty.
                                    videoView.stop();
                                    mediaContainer.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                                    mediaContainer.removeView(videoView);
                                }
                                if (statusCallback != null) {
                                    statusCallback.onVideoFinished();
                                }
                            }

                            @Override
                            public void onVideoPlayError(String errMsg) {

                            }
                        });
                    } else {
                        callback.onAdLoadFail("PlacementId is not reward video type");
                    }
                }
            }

            @Override
            public void loadFailed(String errMsg) {
                callback.onAdLoadFail(errMsg);
            }
        });
    }

    public void showAd(VideoAdCallback callback) {
        this.statusCallback = callback;

        // Inflated with no parent, so the layout is only attached when the overlay screen takes
        // rootView.
        rootView = (FrameLayout) LayoutInflater.from(context).inflate(LayoutRes.vigame_native_reward_video_layout, null);
        mediaContainer = rootView.findViewById(IdRes.media_container);
        FrameLayout adContainer = rootView.findViewById(IdRes.native_ad_container);

        countDownView = rootView.findViewById(IdRes.countDownView);
        iconView = rootView.findViewById(IdRes.img_icon);
        logoView = rootView.findViewById(IdRes.img_log);
        titleView = rootView.findViewById(IdRes.tv_tittle);
        descView = rootView.findViewById(IdRes.tv_desc);
        buttonView = rootView.findViewById(IdRes.tv_btn);
        voiceButton = rootView.findViewById(IdRes.voice_selector);
        closeButton = rootView.findViewById(IdRes.img_close);

        // Both dimensions of -1 are MATCH_PARENT, so the ad's media view fills the container.
        mediaContainer.addView(adData.getMediaView(), new FrameLayout.LayoutParams(-1, -1));
        // Assumes the media view's first child is the player; any other view type makes this cast
        // throw.
        videoView = (IJKVideoView) adData.getMediaView().getChildAt(0);
        // The receiver is created and registered once per shown ad; registration is skipped if the
        // player field is still null.
        if (screenReceiver == null) {
            screenReceiver = new ScreenReceiver();
            registerScreenReceiver();
        }
        // The countdown runs for the video's full duration and starts from zero.
        countDownView.setTimeLength(videoView.getDuration());
        countDownView.start(0);

        if (voiceOpen) {
            voiceButton.setImageResource(DrawableResources.vigame_volume_on);
            adData.getMediaView().setVoiceOpen(true);
        } else {
            voiceButton.setImageResource(DrawableResources.vigame_volume_off);
            adData.getMediaView().setVoiceOpen(false);
        }
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared static flag, then applies the new state to both the icon and
                // the media view's sound.
                voiceOpen = !voiceOpen;
                if (voiceOpen) {
                    voiceButton.setImageResource(DrawableResources.vigame_volume_on);
                    adData.getMediaView().setVoiceOpen(true);
                } else {
                    voiceButton.setImageResource(DrawableResources.vigame_volume_off);
                    adData.getMediaView().setVoiceOpen(false);
                }
            }
        });
        countDownView.setCountDownTimerListener(new VigameCountDownView.o00o000O() {
            @Override
            public void onStartCount() {

            }

            @Override
            public void onFinishCount() {
                // Shows "0" first, then after a 200 ms delay swaps the countdown for the close
                // button. This means the ad can only be closed once the countdown has finished.
                countDownView.setEndText("0");
                countDownView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        countDownView.setVisibility(View.GONE);
                        closeButton.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });
        // Rewinds the player so playback and the countdown, just started at 0, begin together.
        videoView.seekTo(0);

        adData.bindAdView(rootView, new AdCallbacks.AdShowListener() {
            @Override
            public void onShow() {
                callback.onVideoShow();
            }

            @Override
            public void onClick() {
                callback.onAdClicked();
            }
        });
        // The root view is stored with AdOverlayHelper before OverlayActivity is launched.
        AdOverlayHelper.setRootView(rootView);

        Intent intent2 = new Intent(context, OverlayActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not itself an
        // Activity.
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent2);

        // When a fallback URL exists it is loaded into the icon view; if that load fails, the ad's
        // own icon bitmap is used instead.
        if (adData.getFallbackUrl() != null) {
            new ImageLoader(context).load(adData.getFallbackUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    iconView.setImageBitmap(bitmap);
                }

                @Override
                public void onFailure() {
                    iconView.setImageBitmap(adData.getIcon());
                }
            });
        } else {
            iconView.setImageBitmap(adData.getIcon());
        }
        // The logo view shows the same icon bitmap as the icon fallback.
        logoView.setImageBitmap(adData.getIcon());
        // Text fields with no data are hidden rather than left blank.
        if (adData.getExtraJson() != null) {
            titleView.setText(adData.getExtraJson());
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (adData.getLandingUrl() != null) {
            descView.setText(adData.getLandingUrl());
        } else {
            descView.setVisibility(View.GONE);
        }
        // Only the last two characters of the button text are kept; shorter text is kept whole.
        // Example: a 4-character label becomes its final 2 characters.
        buttonView.setText(adData.getButtonText() != null
                ? adData.getButtonText().substring(Math.max(0, adData.getButtonText().length() - 2)) : "下载");
        // The size is converted from 20 dp to pixels because COMPLEX_UNIT_PX takes raw pixels.
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdOverlayHelper.dpToPx(context, 20));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish broadcast and onAdClose run before clearViews, so the callback still
                // sees the ad and its views intact.
                AdOverlayHelper.sendFinishBroadcast(context);
                callback.onAdClose();
                clearViews();
            }
        });
        // Drives the button label through the download states. For example, a progress value of 45
        // shows "45%", and a failed download resets the label to the same default as an ad with no
        // button text.
        adData.setDownloadListener(new AdCallbacks.DownloadListener() {
            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloading(int percent) {
                buttonView.setText(percent + "%");
            }

            @Override
            public void onDownloadFinish() {
                buttonView.setText("安装");
            }

            @Override
            public void onDownloadFailed(String errMsg) {
                buttonView.setText("下载");
            }

            @Override
            public void onInstalled(String appName) {
                buttonView.setText("打开");
            }
        });
    }

    /**
     * Releases the ad, unregisters the screen receiver and drops view references so the layout can
     * be collected. closeButton and voiceButton are not cleared here.
     */
    public final void clearViews() {
        // Releases the ad before dropping the reference. Calling this with no ad loaded only
        // clears fields.
        if (adData != null) {
            adData.release();
        }
        adData = null;
        rootView = null;
        mediaContainer = null;
        this.statusCallback = null;
        iconView = null;
        titleView = null;
        descView = null;
        buttonView = null;
        logoView = null;
        // Must run before videoView is set to null, because the receiver is unregistered through
        // the player's context; otherwise it is silently skipped and stays registered.
        unregisterScreenReceiver();
        videoView = null;
        countDownView = null;
    }

    public void unregisterScreenReceiver() {
        // Needs both fields: the receiver to remove, and the player whose context registered it.
        // Nulling the field makes a second call do nothing.
        if (screenReceiver != null && videoView != null) {
            videoView.getContext().unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    public void registerScreenReceiver() {
        // Registers on the player's context, the same context the unregister call later uses.
        if (screenReceiver != null && videoView != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            videoView.getContext().registerReceiver(screenReceiver, intentFilter);
        }
    }

    /** Pauses playback and the countdown on screen lock and resumes them on unlock. */
    public class ScreenReceiver extends BroadcastReceiver {
        /**
         * Holds the action of the most recent broadcast received.
         */
        public String currentAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            currentAction = intent.getAction();
            // Screen-on only logs. Playback resumes on ACTION_USER_PRESENT, after the device is
            // unlocked, not when the screen lights.
            if (Intent.ACTION_SCREEN_ON.equals(currentAction)) {
                Log.e(logTag, "--开屏--");
            } else if (Intent.ACTION_SCREEN_OFF.equals(currentAction)) {
                Log.e(logTag, "--锁屏--");
                if (videoView != null) {
                    videoView.pause();
                }
                if (countDownView != null) {
                    countDownView.stop();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(currentAction)) {
                Log.e(logTag, "--解锁--");
                if (countDownView != null && videoView != null) {
                    // The countdown restarts from the player's current position before playback
                    // resumes, keeping the two in step.
                    countDownView.start(videoView.getCurrentProgress());
                }
                if (videoView != null) {
                    videoView.start();
                }
            }
        }
    }

    /**
     * Receives the result of loadAd. onAdLoaded comes only from onVideoLoaded, and onAdLoadFail
     * covers an empty result, a non-video ad, a failed request and a failed video load.
     */
    public interface LoadCallback {
        void onAdLoaded();

        void onAdLoadFail(String errMsg);
    }

    /**
     * The play events come from the listener set in loadAd, show and click come from bindAdView,
     * and close comes from the close button.
     */
    public interface VideoAdCallback {
        void onVideoShow();

        void onVideoStart();

        void onVideoPause();

        void onVideoFinished();

        void onAdClicked();

        void onAdClose();
    }
}
