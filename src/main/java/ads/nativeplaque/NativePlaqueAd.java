/*
 * Loads one native interstitial ("plaque") ad, fills an inflated layout with its texts and images,
 * and later shows that layout in a centred, non-cancelable dialog. loadAd requests a single ad,
 * binds the views and starts the image downloads. It reports success through AdLoadListener only
 * after the large image bitmap arrives. showAd depends on the state loadAd leaves in the shared
 * fields (plaqueContainer, closeImage, adInfo, adBitmap), so it has to run after a successful
 * load. showAd sizes the dialog from the screen and that bitmap, and forwards show, click and
 * close events to AdInteractionListener.
 */
package ads.nativeplaque;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ad.imageloader.AdOverlayHelper;
import app.ads.core.sdk.IdRes;
import ad.imageloader.ImageLoader;
import app.ads.core.sdk.LayoutRes;
import app.ads.core.sdk.StyleRes;
import app.ads.core.AdCallbacks;
import app.ads.core.NativeAd;

/**
 * 描述：原生插屏广告
 */
public class NativePlaqueAd {

    /**
     * 上下文
     */
    public Context context;
    /**
     * Placement id passed to AdCallbacks in loadAd; together with context it must be set, through
     * the two-argument constructor or directly, before loading.
     */
    public String placementId;

    /**
     * Leaves context and placementId null, so both fields must be assigned before loadAd is
     * called.
     */
    public NativePlaqueAd() {
    }

    /**
     * 构造方法
     *
     * @param context     上下文
     * @param placementId 广告位 id
     */
    public NativePlaqueAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Outcome of loadAd: onAdLoaded comes only once the large image bitmap has been received, and
     * every other path ends in onAdLoadFail with a short message.
     */
    public interface AdLoadListener {
        /**
         * 加载成功
         */
        void onAdLoaded();

        /**
         * 加载失败
         */
        void onAdLoadFail(String msg);
    }

    /**
     * Events after showAd: show and click are relayed from the native ad's bound view, and close
     * comes from the close image.
     */
    public interface AdInteractionListener {

        /**
         * 展示广告
         */
        void onAdShow();

        /**
         * 点击广告
         */
        void onAdClicked();

        /**
         * 关闭广告
         */
        void onAdClose();

    }


    /**
     * Rebuilt by createDialog on every showAd call; adInfo holds the first ad from the most recent
     * successful load.
     */
    public Dialog dialog;
    public NativeAd adInfo;
    /**
     * 屏幕宽高中的较小值
     */
    public int screenWidth;
    /**
     * 图片位图
     */
    public Bitmap adBitmap;
    /**
     * View references found in the layout inflated by loadAd; showAd reads plaqueContainer and
     * closeImage, so they are null until a plaque ad has loaded.
     */
    public RelativeLayout plaqueContainer, plaqueView;
    public FrameLayout mediaContainer;
    public LinearLayout headLayout;
    /**
     * 广告标志图标
     */
    public ImageView logoImage;
    /**
     * 广告标题
     */
    public TextView titleText;
    /**
     * 广告描述
     */
    public TextView descText;
    /**
     * 广告图标
     */
    public ImageView iconImage;
    /**
     * 关闭图片
     */
    public ImageView closeImage;
    /**
     * 广告大图
     */
    public ImageView bigImage;

    /**
     * 加载广告
     */
    public void loadAd(AdLoadListener listener) {
        // Asks for a count of one ad; only the first list element is ever used.
        AdCallbacks adCallbacks = new AdCallbacks(context, placementId);
        adCallbacks.loadAds(1, new AdCallbacks.AdLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> adLists) {
                if (adLists != null && adLists.size() > 0 && adLists.get(0) != null) {
                    adInfo = adLists.get(0);
                    // Only ads whose type equals "plaque" get a layout; any other type fails the
                    // load without inflating views.
                    if (adInfo.getAdType().equals("plaque")) {
                        // Inflated without a parent; its real size comes later from the layout
                        // params that showAd passes to setContentView.
                        plaqueContainer = (RelativeLayout) LayoutInflater.from(context).inflate(LayoutRes.vigame_native_plaque_layout, null);
                        plaqueView = plaqueContainer.findViewById(IdRes.rl_plaque_container);
                        headLayout = plaqueContainer.findViewById(IdRes.plaque_linear_head);
                        iconImage = plaqueContainer.findViewById(IdRes.img_icon);
                        titleText = plaqueContainer.findViewById(IdRes.tv_tittle);
                        descText = plaqueContainer.findViewById(IdRes.tv_desc);
                        mediaContainer = plaqueContainer.findViewById(IdRes.media_container);
                        bigImage = plaqueContainer.findViewById(IdRes.img_big);
                        logoImage = plaqueContainer.findViewById(IdRes.img_logo);
                        closeImage = plaqueContainer.findViewById(IdRes.img_close);

                        // The icon download runs on its own and does not affect the load result; a
                        // failure only hides the icon view.
                        if (adInfo.getFallbackUrl() != null) {
                            ImageLoader imageLoader = new ImageLoader(context);
                            imageLoader.load(adInfo.getFallbackUrl(), new ImageLoader.ImageLoadCallback() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    if (bitmap != null) {
                                        iconImage.setImageBitmap(bitmap);
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    iconImage.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            iconImage.setVisibility(View.GONE);
                        }

                        // The first URL decides the outcome: a decoded bitmap is shown and stored
                        // in adBitmap for showAd's aspect-ratio math, while a null bitmap or an
                        // error fails the load.
                        if (adInfo.getUrlList() != null && adInfo.getUrlList().size() > 0 && adInfo.getUrlList().get(0) != null) {
                            ImageLoader imageLoader = new ImageLoader(context);
                            imageLoader.load((String) adInfo.getUrlList().get(0), new ImageLoader.ImageLoadCallback() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    if (bitmap != null) {
                                        bigImage.setImageBitmap(bitmap);
                                        adBitmap = bitmap;
                                        listener.onAdLoaded();
                                    } else {
                                        listener.onAdLoadFail("Get picture failed");
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    listener.onAdLoadFail("Get picture failed");
                                }
                            });
                        } else {
                            listener.onAdLoadFail("Picture url is null");
                        }

                        // TextUtils.isEmpty treats null and "" alike, so an absent value hides the
                        // view instead of showing blank text.
                        if (!TextUtils.isEmpty(adInfo.getExtraJson())) {
                            titleText.setText(adInfo.getExtraJson());
                        } else {
                            titleText.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(adInfo.getLandingUrl())) {
                            descText.setText(adInfo.getLandingUrl());
                        } else {
                            descText.setVisibility(View.GONE);
                        }

                        logoImage.setImageBitmap(adInfo.getIcon());
                        // The media view is added only when the ad supplies one; otherwise
                        // mediaContainer stays empty.
                        if (adInfo.getMediaView() != null) {
                            mediaContainer.addView(adInfo.getMediaView());
                        }

                    } else {
                        listener.onAdLoadFail("PlacementId is not plaque type");
                    }
                } else {
                    listener.onAdLoadFail("Interstitial return empty");
                }
            }

            @Override
            public void loadFailed(String msg) {
                listener.onAdLoadFail(msg);
            }
        });
    }


    /**
     * 创建弹窗
     *
     * @param context 上下文。
     */
    public final void createDialog(final Context context) {
        // Builds a fresh dialog with the given style. It is only configured here and is shown
        // later by showAd.
        dialog = new Dialog(context, StyleRes.APINativeDialog);
        // 设置点击外部区域不关闭
        dialog.setCancelable(false);
        // Together with setCancelable(false), neither the back key nor an outside touch dismisses
        // the dialog, so the close image is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Clearing the window background leaves only the inflated layout visible.
            dialogWindow.setBackgroundDrawable(null);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                // Requests immersive mode with the navigation bar hidden while the dialog is up.
                lp.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            dialogWindow.setAttributes(lp);
        }
    }


    /**
     * 展示广告
     *
     * @param activity 上下文
     * @param listener 广告交互监听
     */
    public void showAd(Activity activity, final AdInteractionListener listener) {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        // Keeps the shorter screen side, so sizing is the same in portrait and landscape, e.g.
        // 1080x1920 or 1920x1080 both give 1080.
        screenWidth = dm.widthPixels;

        if (screenWidth > dm.heightPixels) {
            screenWidth = dm.heightPixels;
        }

        //对话框宽高
        int dialogHeight = AdOverlayHelper.dpToPx(context, 54.0F) + screenWidth * 9 / 10 * adBitmap.getHeight() / adBitmap.getWidth();
        // Width is 90% of the shorter side and height keeps the image ratio plus 54 dp, in integer
        // math from left to right: with a side of 1080 and a 1280x720 bitmap, width is 972 and the
        // image part is 972*720/1280 = 546.
        int dialogWidth = screenWidth * 9 / 10;

        FrameLayout.LayoutParams dialogLayoutParams = new FrameLayout.LayoutParams(dialogWidth, dialogHeight);

        // A new dialog is created on every call, replacing the previous reference.
        createDialog(activity);
        dialog.getWindow().setContentView(plaqueContainer, dialogLayoutParams);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the dialog before notifying, so the close callback runs once the dialog
                // is already dismissed.
                dialog.cancel();
                listener.onAdClose();
            }
        });
        // Binding happens before dialog.show so the ad's show and click reporting is attached to
        // the container the dialog will display.
        adInfo.bindAdView(plaqueContainer, new AdCallbacks.AdShowListener() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }
        });
        dialog.show();
    }

}
