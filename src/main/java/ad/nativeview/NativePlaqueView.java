/*
 * Builds a native interstitial ("plaque") view from a NativeData. The constructor picks one of six
 * layouts from the ad item's sub-style. buildView then inflates it, fills the text, starts a
 * pulsing button animation, wires download-progress labels, registers click views and loads the
 * cover image. The view is put on screen only by showPlaque, which adds it to the SDK's "plaque"
 * container when imageReady is true. When a cover URL is loaded, the load callback calls
 * showPlaque itself; a supplied media view only sets imageReady. The close button stays invisible
 * for one second after showing, and onCloseClicked stops the animation, removes the view, releases
 * the ad item and notifies the listener.
 */
package ad.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavan.ad.nat.NativeData;
import com.brilavan.ad.nat.RatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.common.utils.image.ImageLoader;
import app.utils.LogUtils;
import ad.sdk.common.utils.view.AdViewUtil;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;
import ad.sdk.res.ui.values.AdLayoutRes;
import ad.sdk.res.ui.values.AdViewIds;

public class NativePlaqueView extends FrameLayout {
    public Context context;
    public AdItem adParam;
    public NativeData nativeData;
    public ImageView closeView;
    public PlaqueCloseListener closeListener;
    /**
     * Derived in buildView from the display size: width greater than height gives 0, otherwise 1,
     * so a square screen counts as 1.
     */
    public int orientation;//0: 横屏, 1: 竖屏
    public int layoutType;//插屏样式
    /**
     * Gate for showPlaque. It becomes true once a media view is attached or a cover bitmap loads,
     * and false when the URL is missing or loading fails.
     */
    public boolean imageReady;
    /**
     * Counts global-layout passes in landscape so the width-sync listener can detach itself after
     * a few passes.
     */
    public int passCount;
    public int layoutResId;
    public AnimatorSet animatorSet;

    public NativePlaqueView(Context context, NativeData nativeData, PlaqueCloseListener listener) {
        super(context);
        this.context = context;
        this.nativeData = nativeData;
        this.closeListener = listener;
        adParam = nativeData.getADParam();
        layoutType = adParam.getSubStyle();
        // Sub-styles 1 to 5 map to their own layout; 6 and any other value, including 0 or
        // negatives, fall back to layout 6.
        switch (layoutType) {
            case 1:
                layoutResId = AdLayoutRes.native_plaque_dialog1;
                break;
            case 2:
                layoutResId = AdLayoutRes.native_plaque_dialog2;
                break;
            case 3:
                layoutResId = AdLayoutRes.native_plaque_dialog3;
                break;
            case 4:
                layoutResId = AdLayoutRes.native_plaque_dialog4;
                break;
            case 5:
                layoutResId = AdLayoutRes.native_plaque_dialog5;
                break;
            case 6:
            default:
                layoutResId = AdLayoutRes.native_plaque_dialog6;
                break;
        }
        // buildView runs inside the constructor, so nativeData, adParam and layoutResId must be
        // assigned above this call.
        buildView();
    }

    /**
     * 构造wrapView，将广告view的wrapView
     */
    public final void buildView() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1920x1080 display gives 0 (landscape) and a 1080x1920 display gives 1.
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            this.orientation = 0;
        } else {
            this.orientation = 1;
        }

        // The view is inflated with no parent, so its root layout params are unset until addView
        // below supplies dialogParams.
        View wrapView = LayoutInflater.from(context).inflate(layoutResId, null);
        TextView titleView = wrapView.findViewById(AdViewIds.title_text);
        closeView = wrapView.findViewById(AdViewIds.close_view);
        View ratioLayout = wrapView.findViewById(AdViewIds.media_layout);
        RatioFrameLayout mediaLayout = (RatioFrameLayout) ratioLayout;
        RelativeLayout bottomLayout = wrapView.findViewById(AdViewIds.re_layout);
        TextView descView = wrapView.findViewById(AdViewIds.dialog_text);
        Button buttonView = wrapView.findViewById(AdViewIds.dialog_btn);
        // These empty defaults mean the merging below never works with null text.
        String desc = "";
        String title = "";
        if (!TextUtils.isEmpty(nativeData.getDesc())) {
            desc = nativeData.getDesc();
        }
        if (!TextUtils.isEmpty(nativeData.getTitle())) {
            title = nativeData.getTitle();
        }
        //设置title
        if (!TextUtils.isEmpty(title) && titleView != null) {
            // Styles 3 and 6 skip the title view; their title is merged into the description
            // instead.
            if (layoutType != 3 && layoutType != 6) {
                titleView.setText(title);
            }
        }
        //设置描述内容
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            if (layoutType == 3 || layoutType == 6) {
                desc = title + "  " + desc;
            } else {
                if (TextUtils.isEmpty(desc)) {
                    desc = title;
                }
            }
            descView.setVisibility(VISIBLE);
            descView.setText(desc);
        }
        //设置button内容
        if (!TextUtils.isEmpty(nativeData.getButtonText())) {
            buttonView.setText(nativeData.getButtonText());
        }
        //拦截内容点击
        if (bottomLayout != null) {
            // The empty handler consumes taps on the bottom area, so they are handled here instead
            // of passing to the enclosing layout.
            bottomLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //拦截内部点击
                }
            });
        }
        //button 闪烁效果
        animatorSet = new AnimatorSet();
        // Both animators scale from 1.0 to 0.8 and back to 1.0 and repeat forever, so the set
        // never ends on its own; onCloseClicked must cancel it.
        ObjectAnimator oa = ObjectAnimator.ofFloat(buttonView, "scaleX", 1.0f, 0.8f, 1f);
        ObjectAnimator ob = ObjectAnimator.ofFloat(buttonView, "scaleY", 1.0f, 0.8f, 1f);
        oa.setRepeatCount(ObjectAnimator.INFINITE);
        ob.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(oa).with(ob);
        animatorSet.start();
        //处理关闭按钮
        closeView.setVisibility(View.INVISIBLE);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClicked();
            }
        });
        // Download callbacks replace the button label; for example, onProgressUpdate(42) shows
        // "下载42%". On failure the original button text is restored if there was any.
        nativeData.setDownloadListener(new NativeData.oOOoo0o() {
            @Override
            public void onDownloadFailed(int i, String s) {
                if (!TextUtils.isEmpty(nativeData.getButtonText())) {
                    buttonView.setText(nativeData.getButtonText());
                }
            }

            @Override
            public void onDownloadFinished() {
                buttonView.setText("点击安装");
            }

            @Override
            public void onProgressUpdate(int i) {
                buttonView.setText("下载" + i + "%");
            }

            @Override
            public void onInstalled() {
                buttonView.setText("点击打开");
            }
        });
        //注册点击事件
        List<View> clickViews = new ArrayList<>();
        View pTitleView = wrapView.findViewById(AdViewIds.p_titleveiw);
        View layout = wrapView.findViewById(AdViewIds.dialog_layout);
        View buttonLayout = buttonView;
        clickViews.add(buttonLayout);
        clickViews.add(layout);
        if (pTitleView != null) {
            clickViews.add(pTitleView);
        }
        //封面大图
        View mediaView = nativeData.getMediaView();
        // A supplied media view is shown at a fixed 16:9 ratio and marks the image as ready at
        // once, without calling showPlaque.
        if (mediaView != null) {
            imageReady = true;
            FrameLayout.LayoutParams fl_params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mediaLayout.setRatio(16 * 1f / 9);
            mediaLayout.addView(mediaView, fl_params);
            clickViews.add(mediaView);
        } else {
            List<String> imageUels = nativeData.getImageUrls();
            // A null list, an empty list, or a null or empty first URL all count as no image. In
            // that case error "-12" is reported and imageReady stays false, so showPlaque will not
            // add the view.
            if (imageUels == null || imageUels.isEmpty() || imageUels.get(0) == null || TextUtils.isEmpty(imageUels.get(0))) {
                imageReady = false;
                adParam.reportError("-12", "image url is null");
            } else {
                ImageLoader imageLoader = new ImageLoader();
                imageLoader.loadImage(getContext(), imageUels.get(0), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        ImageView imageView = new ImageView(context);
                        imageView.setImageBitmap(bitmap);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // The container ratio follows the bitmap; for example, a 1280x720 image
                        // gives about 1.78.
                        mediaLayout.setRatio(width * 1f / height);
                        mediaLayout.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                        imageReady = true;
                        // Success shows the plaque directly, so callers using a URL image need not
                        // call showPlaque themselves.
                        showPlaque();
                        LogUtils.logInfo("ADDefine", "load img Success");
                    }

                    @Override
                    public void onLoadFail(String url, String msg) {
                        // On failure, error "-13" is reported with the loader's message, and this
                        // path never shows the plaque.
                        imageReady = false;
                        adParam.reportError("-13", msg);
                        LogUtils.logInfo("ADDefine", "load img failed: msg");
                    }
                });
            }
        }
        final FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // 横屏下使用
        if (orientation == 0) {
            dialogParams.width = LayoutParams.WRAP_CONTENT;
            passCount = 0;
            mediaLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself once passCount exceeds 2 but still applies the
                    // width on that pass, so it runs at most four times.
                    if (passCount > 2) {
                        mediaLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    ViewGroup.LayoutParams dialogParams = layout.getLayoutParams();
                    if (dialogParams != null) {
                        int paddingWidth = layout.getPaddingLeft() + layout.getPaddingRight();
                        dialogParams.width = mediaLayout.getWidth() + paddingWidth;
                        layout.setLayoutParams(dialogParams);
                    }
                    passCount++;
                }
            });
        }
        dialogParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        addView(wrapView, dialogParams);
        // Registration comes after addView, so wrapView's layout params are the dialogParams set
        // here.
        nativeData.registerViews((ViewGroup) wrapView, clickViews, wrapView.getLayoutParams());
    }

    /**
     * 点击关闭按钮，回调关闭状态，释放窗口
     */
    public void onCloseClicked() {
        // Cancelling first stops the endless button animation before the view leaves its parent.
        animatorSet.cancel();
        // Removal, release and onReady run only when an ad item exists; the listener is notified
        // either way.
        if (adParam != null) {
            AdViewUtil.removeFromParent(this);
            adParam.release();
            adParam.onReady();
        }
        if (closeListener != null) {
            closeListener.onClose();
        }

    }

    /**
     * 显示插屏，延迟显示关闭按钮
     */
    public void showPlaque() {
        // Nothing happens without a ready image, so a plaque whose image failed is never added.
        if (imageReady) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            AdSdkManager.getSdkInstance().getContainerLayout("plaque").addView(this, params);
            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one, such as the main thread. The close button appears one second later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeView.setVisibility(VISIBLE);
                }
            }, 1000);
            // onShown is reported as soon as the view is added, not when the close button appears.
            adParam.onShown();
        }
    }

    public interface PlaqueCloseListener {
        public void onClose();
    }
}
