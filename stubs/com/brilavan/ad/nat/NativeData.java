package com.brilavan.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.manager.core.AdItem;

/**
 * Stand-in for the vendor (brilavan/vigame) ad SDK's native ad data: the texts, images, media view
 * and listeners a platform adapter fills in (see ad.nativeview.PlaqueNativeData), read by the
 * native ad views. registerViews hands the shown views to the adapter's register listener, which
 * wires the network's click and impression tracking. Interface names the SDK keeps shrunk stay as
 * its callers use them.
 */
public class NativeData {
    /** Download progress of an app ad. */
    public interface oOOoo0o {
        void onInstalled();

        void onProgressUpdate(int progress);

        void onDownloadFailed(int code, String msg);

        void onDownloadFinished();
    }

    /** Video events the network reports for the media view. */
    public interface oOOOo0o0 {
        void onVideoAdStartPlay();

        void onVideoAdComplete();

        void onVideoAdError(int code, String msg);
    }

    /** Video events for a view that plays the media view. */
    public interface VideoListener {
        void onVideoError(int errCode, String msg);

        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();
    }

    /** Interaction events of a shown banner (no method is called by the SDK's users). */
    public interface o00o000O {
    }

    /** The adapter's hook that registers the shown views with its network. */
    public interface RegisterListener {
        void registerAd(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams params);
    }

    public final Context context;
    public String mTitle;
    public String mDesc;
    public String mButtonText;
    public String mIconUrl;
    public String renderType = "";
    public Object data;
    public List<String> mImageList = new ArrayList<>();
    public View mediaView;
    public Bitmap mLogoBitmap;
    public Bitmap mImageBitmap;
    public AdItem mADParam;
    public oOOoo0o mDownloadListener;
    public oOOOo0o0 mMediaListener;
    public RegisterListener mRegisterListener;
    public VideoListener mVideoListener;
    public o00o000O mInteractionListener;

    public NativeData(Context context, AdItem param) {
        this.context = context;
        this.mADParam = param;
    }

    public AdItem getADParam() {
        return mADParam;
    }

    /** "model", "video", "SignleImg" or "GroupImgs". */
    public String getRenderType() {
        return renderType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public Bitmap getIconBitmap() {
        return mLogoBitmap;
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    public String getImageUrl() {
        return mImageList.isEmpty() ? null : mImageList.get(0);
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getVideoView() {
        return mediaView;
    }

    public Bitmap getImageBitmap() {
        return mImageBitmap;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImageBitmap = bitmap;
    }

    public void setDownloadListener(oOOoo0o listener) {
        mDownloadListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        mVideoListener = listener;
    }

    public void o0O00000(o00o000O listener) {
        mInteractionListener = listener;
    }

    public void registerViews(View container, List<View> clickableViews, ViewGroup.LayoutParams params) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd((ViewGroup) container, clickableViews,
                    params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null);
        }
    }
}
