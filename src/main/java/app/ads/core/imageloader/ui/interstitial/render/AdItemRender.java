package app.ads.core.imageloader.ui.interstitial.render;

/** A pending interstitial render, the value type of AdOverlayHelper.requests (no member is used). */
public class AdItemRender {
}
