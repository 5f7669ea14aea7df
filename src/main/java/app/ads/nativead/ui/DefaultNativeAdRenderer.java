/*
 * Builds the default native ad view by inflating a layout into the given parent and filling it
 * from NativeAdData: the media view, the icon loaded through ImageManager, the title, description
 * and action text, and an optional logo. It then passes the list of clickable views to the ad's
 * impression handler. That hand-off happens right away if the parent is already attached to a
 * window, or otherwise on the parent's first attach.
 */
package app.ads.nativead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import app.sdk.ads.databinding.AdDefaultNativeBinding;
import app.image.manager.ImageManager;
import app.ads.core.sdk.nativead.data.NativeAdData;
import app.ads.core.sdk.nativead.render.NativeAdRenderer;
import app.util.density.DensityUtil;

public final class DefaultNativeAdRenderer implements NativeAdRenderer {
    @Override
    public View createView(final Context context, final ViewGroup parent, final NativeAdData data) {
        // Inflating with attachToParent set to true adds the layout to parent, so the root
        // returned at the end is already in the hierarchy.
        final AdDefaultNativeBinding binding = AdDefaultNativeBinding.inflate(LayoutInflater.from(context), parent, true);

        // The media view takes the full width (-1 is MATCH_PARENT) and is 180 dp high. A media
        // view that already has a parent would make addView throw IllegalStateException.
        binding.container.addView(data.getMediaView(), new ViewGroup.LayoutParams(-1, DensityUtil.instance.dpToPx(180f)));

        ImageManager imageManager = ImageManager.companion.getInstance();
        ImageManager.showAtDefault(imageManager, binding.adIconIv, data.getIconUrl(), 0, 0, 0, 28, null);

        binding.adTitleTv.setText(data.getTitle());
        binding.adDescTv.setText(data.getDescription());
        binding.adBtn.setText(data.getActionText());

        Bitmap logoBitmap = data.getLogoBitmap();
        // A recycled bitmap cannot be drawn, so in that case the logo view keeps its layout
        // default, just as it does when no logo is given.
        if (logoBitmap != null && !logoBitmap.isRecycled()) {
            binding.adLogoIv.setImageBitmap(logoBitmap);
        }

        if (ViewCompat.isAttachedToWindow(parent)) {
            // Both branches collect the same six views, and a null impression handler skips
            // registration.
            final List<View> clickableViews = new ArrayList<>();
            clickableViews.add(data.getMediaView());
            clickableViews.add(binding.adTitleTv);
            clickableViews.add(binding.adDescTv);
            clickableViews.add(binding.adBtn);
            clickableViews.add(binding.adIconIv);
            clickableViews.add(binding.adLogoIv);
            if (data.getImpressionHandler() != null) {
                data.getImpressionHandler().invoke(clickableViews);
            }
        } else {
            // Register the clickable views once the parent is attached to a window
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing the listener first makes this a one-shot registration, so later
                    // re-attaches do not register the views a second time.
                    parent.removeOnAttachStateChangeListener(this);
                    final List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(data.getMediaView());
                    clickableViews.add(binding.adTitleTv);
                    clickableViews.add(binding.adDescTv);
                    clickableViews.add(binding.adBtn);
                    clickableViews.add(binding.adIconIv);
                    clickableViews.add(binding.adLogoIv);
                    if (data.getImpressionHandler() != null) {
                        data.getImpressionHandler().invoke(clickableViews);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        return binding.getRoot();
    }
}
