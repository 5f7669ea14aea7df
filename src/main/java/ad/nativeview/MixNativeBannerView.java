/*
 * A banner ad view that inflates its layout, fills it from a PlaqueNativeData ad and sizes itself
 * by the ad's sub-style. showAd calls bindAd, which sets the sizes, text, media, logo and button
 * and registers the click views, then restarts a looping pulse on the button. showAd then wires
 * the close icon to dismiss and notifies the host and the ad's param object. inflateLayout runs in
 * the constructor and must finish before bindAd, because the view fields stay null until it does.
 * dismiss stops the pulse, detaches the view and releases the ad param, and does nothing until an
 * ad has been bound.
 */
package ad.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.manager.core.ActivityHost;
import app.utils.LogUtils;
import ad.sdk.common.base.utils.DpUtil;
import ad.sdk.res.ui.values.AdLayoutRes;
import ad.sdk.res.ui.values.AdViewIds;
import ad.sdk.common.utils.image.ImageLoader;

public class MixNativeBannerView extends FrameLayout {
    public TextView titleView;
    public TextView descView;
    public TextView buttonView;
    public ImageView logoImage;
    public ImageView closeImage;
    public ImageView bigImage;
    public RelativeLayout bigLayout;
    public RelativeLayout rootLayout;
    public FrameLayout videoContainer;
    /**
     * Set by bindAd. dismiss acts only when this is non-null.
     */
    public PlaqueNativeData currentAd;
    /**
     * The running pulse. startPulseAnimation replaces it and dismiss cancels and clears it.
     */
    private AnimatorSet pulseAnimator;

    public MixNativeBannerView(Context context) {
        super(context, null);
        inflateLayout(context);
    }

/**
 * The sub-style picks the banner height, the image weight, the button text size and the title top
 * margin. Values 1 to 4 give 80, 100, 120 and 150dp heights, weights 1.5, 1.6, 2.0 and 2.1, text
 * 16, 16, 18 and 20sp, and margins 14, 16, 20 and 22dp. A value of 0 or any other value gives
 * 50dp, weight 1.0, 14sp and 6dp.
 */
public void bindAd(PlaqueNativeData ad) {
    LinearLayout.LayoutParams lp = null;
    int style = ad.getADParam().getSubStyle();
    if (style != 0) {
        if (style == 1) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. A width of 0 with a weight makes
            // bigLayout's width come from its weight share, not its content.
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, DpUtil.dp(getContext(), 80.0f)));
            bigLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.5f));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the user's font scale.
            this.buttonView.setTextSize(2, 16.0f);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
            titleParams.topMargin = DpUtil.dp(getContext(), 14.0f);
            titleParams.leftMargin = DpUtil.dp(getContext(), 2.0f);
            this.titleView.setLayoutParams(titleParams);
            // Built with the same margins as the title. It is applied to descView after the
            // branch.
            lp = new LinearLayout.LayoutParams(-2, -2);
            lp.topMargin = DpUtil.dp(getContext(), 14.0f);
            lp.leftMargin = DpUtil.dp(getContext(), 2.0f);
        } else if (style == 2) {
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, DpUtil.dp(getContext(), 100.0f)));
            bigLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.6f));
            this.buttonView.setTextSize(2, 16.0f);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
            titleParams.topMargin = DpUtil.dp(getContext(), 16.0f);
            titleParams.leftMargin = DpUtil.dp(getContext(), 2.0f);
            this.titleView.setLayoutParams(titleParams);
            lp = new LinearLayout.LayoutParams(-2, -2);
            lp.topMargin = DpUtil.dp(getContext(), 16.0f);
            lp.leftMargin = DpUtil.dp(getContext(), 2.0f);
        } else if (style == 3) {
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, DpUtil.dp(getContext(), 120.0f)));
            bigLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 2.0f));
            this.buttonView.setTextSize(2, 18.0f);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
            titleParams.topMargin = DpUtil.dp(getContext(), 20.0f);
            titleParams.leftMargin = DpUtil.dp(getContext(), 2.0f);
            this.titleView.setLayoutParams(titleParams);
            lp = new LinearLayout.LayoutParams(-2, -2);
            lp.topMargin = DpUtil.dp(getContext(), 20.0f);
            lp.leftMargin = DpUtil.dp(getContext(), 2.0f);
        } else if (style == 4) {
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, DpUtil.dp(getContext(), 150.0f)));
            bigLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 2.1f));
            this.buttonView.setTextSize(2, 20.0f);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
            titleParams.topMargin = DpUtil.dp(getContext(), 22.0f);
            titleParams.leftMargin = DpUtil.dp(getContext(), 2.0f);
            this.titleView.setLayoutParams(titleParams);
            lp = new LinearLayout.LayoutParams(-2, -2);
            lp.topMargin = DpUtil.dp(getContext(), 22.0f);
            lp.leftMargin = DpUtil.dp(getContext(), 2.0f);
        } else {
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, DpUtil.dp(getContext(), 50.0f)));
            bigLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
            this.buttonView.setTextSize(2, 14.0f);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
            titleParams.topMargin = DpUtil.dp(getContext(), 6.0f);
            titleParams.leftMargin = DpUtil.dp(getContext(), 2.0f);
            this.titleView.setLayoutParams(titleParams);
            lp = new LinearLayout.LayoutParams(-2, -2);
            lp.topMargin = DpUtil.dp(getContext(), 6.0f);
            lp.leftMargin = DpUtil.dp(getContext(), 2.0f);
        }
    } else {
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, DpUtil.dp(getContext(), 50.0f)));
        bigLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        this.buttonView.setTextSize(2, 14.0f);
        lp = new LinearLayout.LayoutParams(-2, -2);
        lp.topMargin = DpUtil.dp(getContext(), 6.0f);
        lp.leftMargin = DpUtil.dp(getContext(), 2.0f);
        // In this branch the title and, at the later step, the description are given the same lp
        // object.
        this.titleView.setLayoutParams(lp);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(-2, -2);
        descParams.leftMargin = DpUtil.dp(getContext(), 2.0f);
        descParams.topMargin = DpUtil.dp(getContext(), 6.0f);
    }
    // Every branch assigns lp, so it is non-null here.
    this.descView.setLayoutParams(lp);
    this.currentAd = ad;
    // Visibility 0 is VISIBLE and 8 is GONE. A null title removes the title view from the layout.
    if (ad.getTitle() != null) {
        this.titleView.setText(ad.getTitle());
        this.titleView.setVisibility(0);
    } else {
        this.titleView.setVisibility(8);
    }
    if (ad.getDesc() != null) {
        this.descView.setText(ad.getDesc());
        this.descView.setVisibility(0);
    } else {
        this.descView.setVisibility(8);
    }
    // Media priority is the video view first, then a ready bitmap, then a URL loaded in the
    // background.
    if (ad.getVideoView() != null) {
        // Clears the video left by an earlier bind, so the container holds only the current ad's
        // video.
        this.videoContainer.removeAllViews();
        this.videoContainer.addView(ad.getVideoView(), new FrameLayout.LayoutParams(-1, -1));
        this.bigImage.setVisibility(8);
        this.videoContainer.setVisibility(0);
    } else if (ad.getImageBitmap() != null) {
        this.bigImage.setImageBitmap(ad.getImageBitmap());
        this.videoContainer.setVisibility(8);
        this.bigImage.setVisibility(0);
    } else {
        // Both stay hidden while the URL loads. Only a successful load shows bigImage.
        this.bigImage.setVisibility(8);
        this.videoContainer.setVisibility(8);
        if (ad.getImageUrl() != null) {
            ImageLoader.getInstance().loadImage(getContext(), ad.getImageUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadFail(String url, String message) {
                    MixNativeBannerView.this.bigImage.setVisibility(8);
                }

                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    MixNativeBannerView.this.bigImage.setImageBitmap(bitmap);
                    MixNativeBannerView.this.bigImage.setVisibility(0);
                }
            });
        } else {
            this.bigImage.setVisibility(8);
        }
    }
    // With no logo bitmap, the logo view keeps whatever image it already had.
    if (ad.getLogoBitmap() != null) {
        this.logoImage.setImageBitmap(ad.getLogoBitmap());
    }
    this.buttonView.setVisibility(0);
    this.buttonView.setText(ad.getButtonText());
    // Both the button and the whole banner are handed to the ad as click targets.
    List<View> clickViews = new ArrayList<>();
    clickViews.add(this.buttonView);
    clickViews.add(this);
    // Passes this banner's current layout params, cast to FrameLayout's type.
    ad.registerViews(this, clickViews, (FrameLayout.LayoutParams) getLayoutParams());
    // Each bind starts a new infinite animator and cancels the one from the previous bind.
    startPulseAnimation();
}

    public void showAd(PlaqueNativeData ad, ActivityHost host) {
        LogUtils.logError("MixNativeBanner", "bitmap:" + ad.getImageBitmap() + ",media:" + ad.getVideoView());
        bindAd(ad);
        // Each show installs a new close handler in place of the previous one.
        closeImage.setOnClickListener(null);
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MixNativeBannerView.this.dismiss();
            }
        });
        // The host is told first, tagged "banner", and then the ad param is marked as shown.
        host.onViewEvent(this, "banner");
        ad.getADParam().onShown();
    }

    public void startPulseAnimation() {
        // Cancels the previous set, so repeated binds never stack pulses on the button.
        if (this.pulseAnimator != null) {
            this.pulseAnimator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        this.pulseAnimator = animatorSet;
        // Scales the button 1.0 to 0.8 and back on both axes together.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(this.buttonView, "scaleX", new float[]{1.0f, 0.8f, 1.0f});
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(this.buttonView, "scaleY", new float[]{1.0f, 0.8f, 1.0f});
        // -1 is ValueAnimator.INFINITE, so the set never ends by itself and must be cancelled.
        scaleXAnim.setRepeatCount(-1);
        scaleYAnim.setRepeatCount(-1);
        // The duration set on the AnimatorSet overrides the children's own durations, so each
        // pulse takes 1000ms.
        animatorSet.setDuration(1000);
        animatorSet.play(scaleXAnim).with(scaleYAnim);
        animatorSet.start();
    }

    public void inflateLayout(Context context) {
        // attachToRoot true adds the inflated children to this FrameLayout, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(AdLayoutRes.mix_native_all_banner, this, true);
        this.titleView = (TextView) findViewById(AdViewIds.mix_tv_tittle);
        this.descView = (TextView) findViewById(AdViewIds.mix_tv_desc);
        this.buttonView = (TextView) findViewById(AdViewIds.mix_tv_btn);
        this.logoImage = (ImageView) findViewById(AdViewIds.mix_img_logo);
        this.closeImage = (ImageView) findViewById(AdViewIds.mix_img_close);
        this.bigImage = (ImageView) findViewById(AdViewIds.mix_img_big);
        this.videoContainer = (FrameLayout) findViewById(AdViewIds.mix_min_video);
        this.bigLayout = (RelativeLayout) findViewById(AdViewIds.mix_big_layout);
        this.rootLayout = (RelativeLayout) findViewById(AdViewIds.mix_native_root);
    }

    public void dismiss() {
        // Before any bind this does nothing, and the view stays attached.
        if (this.currentAd != null) {
            if (this.pulseAnimator != null) {
                this.pulseAnimator.cancel();
                this.pulseAnimator = null;
            }
            // Removes the view only if it is attached to a parent.
            ViewGroup vp = (ViewGroup) getParent();
            if (vp != null) {
                vp.removeView(this);
            }
            // The ad param is released after the view is detached.
            this.currentAd.getADParam().release();
        }
    }
}
