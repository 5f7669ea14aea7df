/*
 * Adapts an SDK render object to the app's native ad pipeline. The constructor passes one
 * forwarding AdCallbackWrap to the render, and its status events reach whichever callback
 * setCallback stored last. render() starts a load. createNativeData and buildNativeAdData turn the
 * SDK's NativeData into a NativeAdData with texts, icon and a media view. showAd either takes the
 * native path or hands the container to the render. forceStatus pushes show, load and close states
 * into the ad parameters, and releaseAd makes the release calls and passes null in place of the
 * wrapper. The session can replace adItem and adData through their setters.
 */
package app.ad.render.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.vellafen.apiimpl.ad.support.media.MediaViewSupport;
import com.brilavan.ad.common.ADRender;
import com.brilavan.ad.nat.NativeData;

import java.util.List;

import ad.single.container.AdCallbackWrap;
import ad.single.container.AdContainerWrap;
import ad.sdk.manager.core.AdItem;
import ad.single.container.AdStatus;
import app.ad.load.AbstractAdLoad;
import app.adapi.nativead.data.item.AdSourceItem;
import app.adapi.nativead.data.item.AdSourceType;
import app.adapi.nativead.data.item.NativeAdConfig;
import app.adapi.nativead.manager.AdManager;
import app.log2.LogHelper;
import app.ads.core.sdk.nativead.data.NativeAdData;
import app.ads.core.sdk.nativead.render.NativeAdRenderer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

public final class AdRenderWrap extends AbstractAdRender {
    public final AdCallbackWrap callbackWrap;

    public AdCallbackWrap callback;

    public final ADRender render;

    /**
     * Not final. setAdItem replaces it, and the methods here read the current value, but
     * callbackWrap keeps the name it was built with.
     */
    public app.adapi.nativead.data.item.AdItem adItem;

    public AdRenderWrap(app.adapi.nativead.data.item.AdItem adData, ADRender render) {
        // Throws at once, naming the parameter, if either argument is null, before anything is
        // passed to the render.
        Intrinsics.checkNotNullParameter(adData, "adData");
        Intrinsics.checkNotNullParameter(render, "render");
        this.adItem = adData;
        this.render = render;
        // One wrapper is built and registered for the render's whole life; it forwards to whatever
        // callback is set at event time, so setCallback can swap or clear the listener without
        // re-registering. With no callback, events are dropped.
        this.callbackWrap = new AdCallbackWrap(this.adItem.getAdName()) {
            @Override
            public void onStatusChanged(AdStatus adStatus, String desc) {
                Intrinsics.checkNotNullParameter(adStatus, "adStatus");
                Intrinsics.checkNotNullParameter(desc, "desc");
                AdCallbackWrap listener = AdRenderWrap.this.callback;
                if (listener != null) {
                    listener.onStatusChanged(adStatus, desc);
                }
            }
        };
        // The same method of the render later receives null in releaseAd and a load in bindLoad.
        this.render.oO0oOO0O(this.callbackWrap);
    }

    @Override
    public String getAdName() {
        // Returns the item's getName, not the getAdName value that the other methods in this class
        // use as the slot name.
        return this.adItem.getName();
    }

    @Override
    public NativeAdData createNativeData(Context context,
                                         LifecycleOwner lifecycleOwner) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // The position name is stamped onto the ad parameters before the data is built, so it
            // carries the name of this slot.
            NativeData data = this.render.oOOOO00();
            // A null NativeData becomes an exception, so this method never returns null.
            if (data != null) {
                AdItem param = data.getADParam();
                if (param != null) {
                    param.setPositionName(this.adItem.getAdName());
                }
                return buildNativeAdData(context, data, lifecycleOwner);
            } else {
                throw new Exception("getNativeData error: data is null");
            }
        } catch (Throwable e) {
            // Rethrows the original throwable unchanged, including checked ones, although the
            // overridden method declares none.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void bindViews(ViewGroup container, List<? extends View> views) {
        Intrinsics.checkNotNullParameter(container, "parent");
        Intrinsics.checkNotNullParameter(views, "views");
        // Fetches the native data again instead of reusing what createNativeData returned. If it
        // is null, the views are left unbound and nothing is reported.
        NativeData data = this.render.oOOOO00();
        if (data != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the bound views.
            data.registerViews(container, (List) views, new FrameLayout.LayoutParams(-1, -2));
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void close() {
        LogHelper.infoDefault(LogHelper.instance, "AdRenderWrap", "setClose: ", null, 4, null);
        // Closing only goes through forceStatus, so the parameters are marked closed but no
        // release call is made; releaseAd makes those calls.
        forceStatus(AdStatus.CLOSE);
    }

    public final void setAdSourceInfo(AdSourceItem item) {
        Intrinsics.checkNotNullParameter(item, "adItem");
        // If oO0oOOoo returns null, the item's source type and ecpm keep their previous values.
        AdItem param = this.render.oO0oOOoo();
        if (param != null) {
            String adSourceText = param.getAgent();
            LogHelper.infoDefault(LogHelper.instance, "AdRenderWrap", "warpAdItem: adSourceText:" + adSourceText, null, 4, null);
            // Agent names match case-insensitively; a null or unrecognised agent maps to UNKNOWN.
            item.setSourceType(StringsKt.equals("GDT", adSourceText, true) ? AdSourceType.GDT : StringsKt.equals("headline", adSourceText, true) ? AdSourceType.HEAD_LINE : StringsKt.equals("kuaishou", adSourceText, true) ? AdSourceType.KUAISHOU : StringsKt.equals("topon", adSourceText, true) ? AdSourceType.TOPON : AdSourceType.UNKNOWN);
            item.setEcpm(param.getEcpm());
        }
    }

    /**
     * Only SHOW_SUCCESS, LOAD_SUCCESS and CLOSE update the ad parameters; other statuses are only
     * logged, and a missing parameter object makes every case a no-op.
     */
    public final void forceStatus(AdStatus adStatus) {
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        LogHelper.infoDefault(LogHelper.instance, "AdRenderWrap", "forceStatus: adStatus:" + adStatus, null, 4, null);
        // A null adStatus cannot reach the switch, because the check above throws first.
        switch (adStatus) {
            case SHOW_SUCCESS:
                AdItem showParam = this.render.oO0oOOoo();
                if (showParam != null) {
                    showParam.onShown();
                    return;
                }
                return;
            case LOAD_SUCCESS:
                AdItem loadParam = this.render.oO0oOOoo();
                if (loadParam != null) {
                    loadParam.onLoadSuccess();
                    return;
                }
                return;
            case CLOSE:
                AdItem closeParam = this.render.oO0oOOoo();
                if (closeParam != null) {
                    closeParam.markClosed();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final AdCallbackWrap getCallbackWrap() {
        return this.callbackWrap;
    }

    public final void setCallback(AdCallbackWrap callback) {
        this.callback = callback;
    }

    /** Joins the load to the SDK render: its callbacks reach the load, whose flags follow the ad. */
    public final void bindLoad(AbstractAdLoad load) {
        this.render.oO0oOO0O(load);
    }

    /** Loads the ad through the SDK render; its callbacks reach callbackWrap. */
    public final void render() {
        this.render.load();
    }

    public final boolean isRenderReady() {
        // Reports the readiness given by the render call.
        return this.render.o0oooO0();
    }

    /**
     * The wrapper registered in the constructor is unregistered last, after the two render release
     * calls.
     */
    public final void releaseAd() {
        this.render.oo0Oo0();
        this.render.oO0OOo0O();
        this.render.oO0oOO0O(null);
    }

    /**
     * Always returns true on return; failures surface only as exceptions from the native path.
     */
    public boolean showAd(AdContainerWrap adContainer, NativeAdRenderer renderer) throws Exception {
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        // The native config is read on every call, so the same wrap can take a different path if
        // the config changes between shows.
        if (isNativeAd()) {
            LogHelper.infoDefault(LogHelper.instance, "AdRenderWrap", "showAd: 原生广告渲染", null, 4, null);
            showNativeAd(adContainer, renderer);
        } else {
            LogHelper.infoDefault(LogHelper.instance, "AdRenderWrap", "showAd: 普通广告渲染, name:" + this.adItem.getAdName(), null, 4, null);
            // The renderer argument is passed on only by the native path.
            this.render.o0oo00oo(this.adItem.getAdName(), adContainer);
        }
        return true;
    }

    /** The load data of the ad shown here, set by the session before it renders. */
    public app.common.data.bean.AdItem adData;

    public final void setAdData(app.common.data.bean.AdItem adData) {
        this.adData = adData;
    }

    public final void setAdItem(app.adapi.nativead.data.item.AdItem adItem) {
        Intrinsics.checkNotNullParameter(adItem, "<set-?>");
        this.adItem = adItem;
    }

    public final boolean isNativeAd() {
        NativeAdConfig config = AdManager.getInstance().getNativeConfig();
        // Without a native config every ad is treated as non-native and shown through the render
        // directly.
        return config != null ? config.isNative(this.adItem.getAdName(), 0) : false;
    }

    public final NativeAdData buildNativeAdData(Context context, NativeData nativeAd, LifecycleOwner lifecycleOwner) {
        String imageUrl;
        View mediaView;
        // Null texts become empty strings, so NativeAdData always receives a non-null title,
        // description and icon URL.
        String title = nativeAd.getTitle();
        if (title == null) {
            title = "";
        }
        String desc = nativeAd.getDesc();
        if (desc == null) {
            desc = "";
        }
        String action = nativeAd.getButtonText();
        if (action == null) {
            // A missing action label falls back to a fixed default button text, while other
            // missing texts become empty.
            action = "立即查看";
        }
        String source = nativeAd.getIconUrl();
        if (source == null) {
            source = "";
        }
        // The icon handed on is the logo bitmap, which may be null.
        Bitmap icon = nativeAd.getLogoBitmap();
        // Video ads use the media view from the SDK; every other kind gets an image view built
        // from the URL list.
        if (Intrinsics.areEqual(nativeAd.getRenderType(), "video")) {
            mediaView = nativeAd.getMediaView();
        } else {
            List<String> imgUrls = nativeAd.getImageUrls();
            // Shows one randomly chosen image of the ad; an ad without images gets an empty one
            if (imgUrls == null || imgUrls.isEmpty() || (imageUrl = CollectionsKt.random(imgUrls, Random.Default)) == null) {
                imageUrl = "";
            }
            // With three URLs, each build picks any one of them with probability one third, so two
            // builds of the same ad can show different images.
            mediaView = new MediaViewSupport().createView(context, imageUrl, 1, lifecycleOwner);
        }
        View media = mediaView;
        String adType = nativeAd.getRenderType();
        int type;
        // Layout type: "SignleImg" is 1, "GroupImgs" is 2, "video" is 3, and null or any other
        // value is 4.
        if (adType == null) {
            type = 4;
        } else {
            // String switches compare with equals, so matching is case-sensitive: "video" gives 3
            // but "Video" falls to 4.
            switch (adType) {
                case "SignleImg":
                    type = 1;
                    break;
                case "GroupImgs":
                    type = 2;
                    break;
                case "video":
                    type = 3;
                    break;
                default:
                    type = 4;
                    break;
            }
        }
        // Throws a NullPointerException naming mediaView if either path produced a null view.
        Intrinsics.checkNotNullExpressionValue(media, "mediaView");
        List<String> imgUrlList = nativeAd.getImageUrls();
        NativeAdData adData = new NativeAdData(title, desc, action, icon, media,
                imgUrlList == null || imgUrlList.isEmpty() ? null : imgUrlList.get(0));
        // Set after construction, and an empty string when the ad has no icon URL.
        adData.setIconUrl(source);
        return adData;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked Throwable passes through unchanged. No
        // RuntimeException is ever returned; the return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
