/*
 * Renders native ads into the "msg" container of the SDK manager, choosing a template from the
 * ad's render type and sub-style. Image templates depend on loadAndShowImages having first stored
 * a complete bitmap list for the AdItem in bitmaps. Each open method takes that list out of the
 * map, builds and binds a view, registers it with the NativeData, adds it to the container, calls
 * onShown and records the view in views. closeMsgById and the per-view close listeners undo this
 * by removing the view, releasing the AdItem and dropping its entry, so both maps are state shared
 * across calls on the singleton.
 */
package ad.nativeview;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilavan.ad.nat.NativeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ad.sdk.common.base.log.ParamsLogger;
import app.utils.DeviceInfo;
import app.utils.ScreenSize;
import ad.sdk.common.utils.image.ImageLoader;
import ad.sdk.common.utils.view.AdViewUtil;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;
import ad.sdk.res.ui.values.AdViewIds;

/**
 * 原生广告渲染类
 */
public class NativeAdRenderer {
    public static NativeAdRenderer instance;

    /**
     * 当前页面中已打开的弹框广告视图
     */
    public HashMap<AdItem, ViewGroup> views = new HashMap<>();

    /**
     * 已加载完成的广告图片
     */
    public HashMap<AdItem, List<Bitmap>> bitmaps = new HashMap<>();

    /**
     * Creates the renderer on the first call and returns that same object afterwards, so views and
     * bitmaps are shared by every caller that goes through here.
     */
    public static NativeAdRenderer getInstance() {
        if (instance == null)
            instance = new NativeAdRenderer();
        return instance;
    }

    /**
     * Picks a template and forwards the geometry; a null nativeData does nothing.
     */
    public void openMsg(NativeData nativeData, int width, int height, int x, int y) {
        if (nativeData != null) {
            // 根据原生模板广告的类型添加控件
            int nativeHeight = height;
            // A zero height is derived from the width at a 16:9 ratio with integer division, e.g.
            // width 640 gives 640 * 9 / 16 = 360.
            if (nativeHeight == 0) {
                nativeHeight = width * 9 / 16;
            }
            AdItem adItem = nativeData.getADParam();
            // A "model" render type always goes to openModelMsg, whatever the sub-style.
            if (nativeData.getRenderType().equals("model")) {
                openModelMsg(nativeData, width, nativeHeight, x, y);
            } else {
                // Sub-style stays 0 when the ad has no AdItem, which selects the bottom template.
                int subStyle = 0;
                if (adItem != null) {
                    subStyle = adItem.getSubStyle();
                    ParamsLogger.log(adItem.getParams());
                }
                // Although default is written first, it still matches only when no case does, so
                // any value other than 1, 2 or 3 (including 0 and negatives) opens the bottom
                // template.
                switch (subStyle) {
                    default://底部模板
                        openBottomMsg(nativeData, width, nativeHeight, x, y);
                        break;
                    case 1://全屏模板
                        openFullScreenMsg(nativeData, width, nativeHeight, x, y);
                        break;
                    case 2://主图模板
                        openMainPictureMsg(nativeData, width, nativeHeight, x, y);
                        break;
                    case 3:// 右下角模板
                        openRightBottomMsg(nativeData, width, nativeHeight, x, y);
                        break;
                }
            }
        }

    }

    /**
     * 加载广告图片
     */
    public void loadAndShowImages(AdItem adItem) {
        // A null item is ignored without any error report.
        if (adItem == null) {
            return;
        }
        final NativeData nativeData = AdSdkManager.getSdkInstance().getNativeData(adItem);
        if (nativeData != null && nativeData.getImageUrls() != null && nativeData.getImageUrls().size() > 0) {
            // One list is shared by every callback for this ad, and bitmaps are appended in
            // completion order, not URL order.
            final List<Bitmap> images = new ArrayList<Bitmap>();
            for (String data : nativeData.getImageUrls()) {
                if (data != null) {

                    ImageLoader.getInstance().loadBitmap(AdSdkManager.getSdkInstance().getApplication(),
                            data, new ImageLoader.ImageLoadCallback() {

                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            // Only the first non-null bitmap is handed to setImageBitmap, and only while
                            // getImageBitmap is still null.
                            if(bitmap != null && nativeData.getImageBitmap() == null){
                                nativeData.setImageBitmap(bitmap);
                            }
                            images.add(bitmap);
                            // The list is published only once it holds one entry per URL, e.g.
                            // three URLs need three successful loads. A failed load adds nothing,
                            // so after any failure no entry is stored and the later open reports
                            // an error unless a media view exists.
                            if (images.size() == nativeData.getImageUrls().size()) {
                                bitmaps.put(adItem, images);
                            }
                        }

                        @Override
                        public void onLoadFail(String url, String errorMessage) {
                            // Called once per failed URL, so several failures give several onError
                            // calls.
                            adItem.onError("", "Picture load failed.");
                        }
                    });
                }

            }
        } else if (nativeData == null || !((nativeData.getMediaView() != null
                || nativeData.getRenderType().equals("model")))) {
            // Without image URLs an error is reported only when there is no NativeData, or it has
            // neither a media view nor the "model" render type. Those two kinds can open without
            // images.
            adItem.reportError("", "NativeAd load failed.");
        }
    }

    /**
     * 关闭指定的弹框广告
     *
     * @param viewId
     */
    public void closeMsgById(String viewId) {
        // Matches ads by position name and closes only the first match found.
        Set<AdItem> keys = views.keySet();
        for (AdItem key : keys) {
            if (key.getPositionName().equals(viewId)) {
                AdViewUtil.removeView(views.get(key));
                views.remove(key);
                key.release();
                // Leaving the loop right after views.remove avoids continuing an iteration over a
                // HashMap key set that was just modified, which would throw
                // ConcurrentModificationException.
                break;
            }
        }

    }

    /**
     * 底部模板
     */
    public final void openBottomMsg(final NativeData data, int width, int height, int x, int y) {
        Log.i("AdNativeRend", "openMsgWithBottomButton1:width=" + width + ",height="
                + height + ",x=" + x + ",y=" + y);
        // Any view already shown for this AdItem is taken off screen first; its map entry is
        // replaced by the put at the end on success.
        if (views.get(data.getADParam()) != null) {
            AdViewUtil.removeView(views.get(data.getADParam()));
        }
        // The bitmap list is consumed here: it is removed from the map, so opening the same ad
        // again needs another loadAndShowImages.
        List<Bitmap> data_list = bitmaps.get(data.getADParam());
        bitmaps.remove(data.getADParam());
        // Opening needs at least one loaded bitmap or a non-null getMediaView(); otherwise it is
        // reported as an open failure.
        if ((data_list != null && data_list.size() > 0) || data.getMediaView() != null) {
            final NativeMsgView view = new NativeMsgView(AdSdkManager.getSdkInstance().getApplication(),NativeMsgView.STYLE_ALL);
            ScreenSize size = DeviceInfo.getScreenSize(AdSdkManager.getSdkInstance().getCurrentActivity());
            // When y + width exceeds the screen height, width is shrunk to the remaining height
            // and the view is centered horizontally. For example, on a 1080x1920 screen with y =
            // 1500 and width = 600, 2100 > 1920, so width = 420 and x = (1080 - 420) / 2 = 330.
            if (y + width > size.getHeight()) {
                width = size.getHeight() - y;
                x = (size.getWidth() - width) / 2;
            }
            Log.i("AdNativeRend", "openMsgWithBottomButton2:width=" + width + ",height="
                    + height + ",x=" + x + ",y=" + y + ",windowWith=" +
                    size.getWidth() + ",windowHeight=" + size.getHeight());

            // The final geometry after clamping, plus the style constant, is put into the map
            // returned by getParams() before the view is bound.
            HashMap<String, String> params1 = data.getADParam().getParams();
            params1.put("width", String.valueOf(width));
            params1.put("height", String.valueOf(height));
            params1.put("x", String.valueOf(x));
            params1.put("y", String.valueOf(y));
            params1.put("defStyleAttr", String.valueOf(NativeMsgView.STYLE_ALL));
            view.bindDataWithImages(data, data.getADParam(), data_list);
            // Closing removes the view, releases the AdItem and drops it from the views field.
            // Here the name views still means the field, because the local list of the same name
            // is declared only after this listener.
            view.setClickCloseListener(new NativeMsgView.ClickCloseListener() {
                @Override
                public void closeClicked() {
                    AdViewUtil.removeView(view);
                    data.getADParam().release();
                    views.remove(data.getADParam());
                }
            });
            // This local list shadows the views field, which is why the field is reached through
            // this.views below.
            List<View> views = new ArrayList<View>();
            views.add(view);
            view.setId(AdViewIds.id.dn_id_msg_Bottom);
            // The same view is registered both as the container and as the only entry of the view
            // list.
            data.registerViews(view, views, view.getLayoutParams());
            AdSdkManager.getSdkInstance().getContainerLayout("msg").addView(view, view.getLayoutParams());
            // onShown runs only after the view has been added to the "msg" container.
            data.getADParam().onShown();
            this.views.put(data.getADParam(), view);
        } else {
            // Failure is reported through reportError, and no view is recorded for the item.
            data.getADParam().reportError("", "Bitmap is null");
        }
    }

    /**
     * 右下角模板
     */
    public final void openRightBottomMsg(final NativeData data, int width, int height, int x, int y) {
        // Follows the same flow as openBottomMsg, including consuming the bitmaps, clamping and
        // writing params. It differs only in using the no-button style and the right-bottom view
        // id.
        Log.i("AdNativeRend", "openMsgWithBottomButton:width=" + width + ",height="
                + height + ",x=" + x + ",y=" + y);
        if (views.get(data.getADParam()) != null) {
            AdViewUtil.removeView(views.get(data.getADParam()));
        }
        List<Bitmap> data_list = bitmaps.get(data.getADParam());
        bitmaps.remove(data.getADParam());
        if ((data_list != null && data_list.size() > 0) || data.getMediaView() != null) {
            final NativeMsgView view = new NativeMsgView(AdSdkManager.getSdkInstance().getApplication(),NativeMsgView.STYLE_NO_BUTTON);
            ScreenSize size = DeviceInfo.getScreenSize(AdSdkManager.getSdkInstance().getCurrentActivity());
            if (y + width > size.getHeight()) {
                width = size.getHeight() - y;
                x = (size.getWidth() - width) / 2;
            }
            Log.i("AdNativeRend", "openMsgWithBottomButton2:width=" + width + ",height="
                    + height + ",x=" + x + ",y=" + y + ",windowWith=" +
                    size.getWidth() + ",windowHeight=" + size.getHeight());

            HashMap<String, String> params1 = data.getADParam().getParams();
            params1.put("width", String.valueOf(width));
            params1.put("height", String.valueOf(height));
            params1.put("x", String.valueOf(x));
            params1.put("y", String.valueOf(y));
            params1.put("defStyleAttr", String.valueOf(NativeMsgView.STYLE_NO_BUTTON));
            view.bindDataWithImages(data, data.getADParam(), data_list);
            view.setClickCloseListener(new NativeMsgView.ClickCloseListener() {
                @Override
                public void closeClicked() {
                    AdViewUtil.removeView(view);
                    data.getADParam().release();
                    // This refers to the views field, since the local list below is not yet in
                    // scope.
                    views.remove(data.getADParam());
                }
            });
            List<View> views = new ArrayList<View>();
            views.add(view);
            view.setId(AdViewIds.id.dn_id_msg_RightBottom);
            data.registerViews(view, views, view.getLayoutParams());
            AdSdkManager.getSdkInstance().getContainerLayout("msg").addView(view, view.getLayoutParams());
            data.getADParam().onShown();
            this.views.put(data.getADParam(), view);
        } else {
            data.getADParam().reportError("", "Bitmap is null");
        }
    }

    /**
     * 全屏模板
     */
    public final void openFullScreenMsg(final NativeData data, int width, int height, int x, int y) {
        // The width, height, x and y arguments are only logged here; no clamping is done and no
        // geometry is written to the params map.
        Log.i("AdNativeRend", "openMsgWithBottomButton:width=" + width + ",height="
                + height + ",x=" + x + ",y=" + y);
        if (views.get(data.getADParam()) != null) {
            AdViewUtil.removeView(views.get(data.getADParam()));
        }
        List<Bitmap> data_list = bitmaps.get(data.getADParam());
        bitmaps.remove(data.getADParam());

        if ((data_list != null && data_list.size() > 0) || data.getMediaView() != null) {
            // The full-screen template shows only the first bitmap. It may also show none when
            // only getMediaView() is present.
            final FullscreenNativeView view = new FullscreenNativeView(AdSdkManager.getSdkInstance().getApplication());
            Bitmap bitmapView = null;
            if (data_list != null && data_list.size() > 0) {
                bitmapView = data_list.get(0);
            }
            view.bindData(data, bitmapView);
            // Layout params are created here instead of read from the view, so the view is sized
            // to its parent.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            List<View> views = new ArrayList<View>();
            views.add(view);
            // Here the view is added to the container before registerViews is called, and it always
            // fills the parent.
            AdSdkManager.getSdkInstance().getContainerLayout("msg").addView(view, lp);
            view.setId(AdViewIds.id.dn_id_msg_FullScreen);
            data.registerViews(view, views, lp);
            view.setClickCloseListener(new FullscreenNativeView.CloseListener() {
                @Override
                public void closeClicked() {
                    AdViewUtil.removeView(view);
                    data.getADParam().release();
                    // The outer field is named explicitly because the local list called views is
                    // already in scope in this listener.
                    NativeAdRenderer.this.views.remove(data.getADParam());
                }
            });
            data.getADParam().onShown();
            this.views.put(data.getADParam(), view);
        } else {
            data.getADParam().reportError("", "Bitmap is null");
        }

    }

    /**
     * 打开自渲染广告
     * 主图模板
     */
    public final void openMainPictureMsg(final NativeData data, int width, int height, int x, int y) {
        Log.i("AdNativeRend", "openNativeMsgWithMainPicture:width=" + width + ",height="
                + height + ",x=" + x + ",y=" + y);
        // The bitmap list is removed before the check, so it is consumed even when opening fails.
        List<Bitmap> data_list = bitmaps.get(data.getADParam());
        bitmaps.remove(data.getADParam());
        // Unlike the other templates, the "model" render type alone is also enough to open this
        // one.
        if ((data_list != null && data_list.size() > 0)
                || data.getMediaView() != null || data.getRenderType().equals("model")) {
            // The previous view for this item is removed only after the check passes, so a failed
            // open leaves it on screen.
            if (views.get(data.getADParam()) != null) {
                AdViewUtil.removeView(views.get(data
                        .getADParam()));
            }
            if (!data.getRenderType().equals("model")) {
                // For non-model ads the passed height is replaced by one that keeps the first
                // bitmap's aspect ratio. For example, width 600 and a 1200x800 bitmap give 600 *
                // 800 / 1200 = 400. A missing list or zero bitmap width falls back to 16:9 (600
                // gives 337).
                if (data_list != null && data_list.size() != 0 && data_list.get(0).getWidth() != 0) {
                    height = width * data_list.get(0).getHeight() / data_list.get(0).getWidth();
                } else {
                    height = width * 9 / 16;
                }
            }

            ScreenSize size = DeviceInfo.getScreenSize(AdSdkManager.getSdkInstance()
                    .getCurrentActivity());
            if (y + width > size.getHeight()) {
                width = size.getHeight() - y;
                x = (size.getWidth() - width) / 2;
            }
            Log.i("AdNativeRend", "openMsgWithBottomButton2:width=" + width + ",height="
                    + height + ",x=" + x + ",y=" + y + ",windowWith=" +
                    size.getWidth() + ",windowHeight=" + size.getHeight());

            HashMap<String, String> params1 = data.getADParam().getParams();
            params1.put("width", String.valueOf(width));
            params1.put("height", String.valueOf(height));
            params1.put("x", String.valueOf(x));
            params1.put("y", String.valueOf(y));
            // No defStyleAttr entry is written for this template, unlike the bottom and
            // right-bottom ones.
            final PictureMsgView view = new PictureMsgView(AdSdkManager.getSdkInstance().getApplication());
            view.bindData(data, data.getADParam(), data_list);
            view.setClickCloseListener(new PictureMsgView.OnCloseListener() {
                @Override
                public void closeClicked() {
                    AdViewUtil.removeView(view);
                    data.getADParam().release();
                    views.remove(data.getADParam());
                }
            });
            // As in the other templates, this local list shadows the field, so the field is
            // written through this.views.
            List<View> views = new ArrayList<View>();
            views.add(view);
            view.setId(AdViewIds.id.dn_id_msg_MainPicture);
            data.registerViews(view, views, view.getLayoutParams());
            AdSdkManager.getSdkInstance().getContainerLayout("msg").addView(view, view.getLayoutParams());
            data.getADParam().onShown();
            this.views.put(data.getADParam(), view);
            Log.i("AdNativeRend", "openNativeMsgWithMainPicture success " + " id is " + data.getADParam().getId());
        } else {
            Log.i("AdNativeRend", "openNativeMsgWithMainPicture openFail " + data.getADParam().getParams().toString());
            data.getADParam().reportError("", "Not bitmap");
        }
    }

    /**
     * 打开模版广告
     */
    public final void openModelMsg(NativeData data, int width, int height, int x, int y) {

        // The render type is checked again here, so a direct call with a non-model ad reports an
        // error instead of opening.
        if (data.getRenderType().equals("model")) {
            if (views.get(data.getADParam()) != null) {
                AdViewUtil.removeView(views.get(data
                        .getADParam()));
            }
            // An empty frame of exactly width by height, placed through its left and top margins,
            // is handed to the NativeData to render into. No bitmaps are read and no close
            // listener is set, so this view is removed only through closeMsgById or by opening the
            // same item again.
            FrameLayout frameLayout = new FrameLayout(AdSdkManager.getSdkInstance()
                    .getApplication());

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            ArrayList<View> views = new ArrayList<View>();
            views.add(frameLayout);

            AdSdkManager.getSdkInstance().getContainerLayout("msg").addView(frameLayout, layoutParams);
            // The empty frame is added to the container before registerViews gets it together with its
            // layout params.
            data.registerViews(frameLayout, views, layoutParams);
            // Unlike the other templates, the view is recorded before onShown is called.
            this.views.put(data.getADParam(), frameLayout);
            data.getADParam().onShown();

        } else {
            // Logs the item's params before reporting the failure.
            Log.i("AdNativeRend", "openNativeMsgWithModel openFail " + data.getADParam().getParams().toString());
            data.getADParam().reportError("", "openNativeMsgWithModel open fail");
        }

    }

}
