package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kuaishou SDK's native (feed) ad: a placeholder video ad (material type 1) whose
 * video view is a solid labelled block; registered views report the show and their clicks.
 */
public final class KsNativeAd {
    private KsAppDownloadListener downloadListener;
    private VideoPlayListener videoPlayListener;

    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayComplete();
    }

    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }

    public Bitmap getSdkLogo() {
        return null;
    }

    public String getAppName() {
        return "Kuaishou placeholder";
    }

    public String getAdDescription() {
        return "Placeholder ad";
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getActionDescription() {
        return null;
    }

    /** 1 downloads an app, 2 opens a page. */
    public int getInteractionType() {
        return 2;
    }

    /** 1 video, 2 single image, 3 image group. */
    public int getMaterialType() {
        return 1;
    }

    public void setDownloadListener(KsAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
    }

    public KsImage getVideoCoverImage() {
        return new KsImage("");
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return PlaceholderAd.view(context, "AD");
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickableViews, AdInteractionListener listener) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        listener.onAdShow(this);
        if (videoPlayListener != null) {
            videoPlayListener.onVideoPlayStart();
        }
    }
}
