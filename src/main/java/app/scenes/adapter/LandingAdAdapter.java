/*
 * Binds LandingAdItem rows to an ad view inside a FrameLayout. The first bind of an item asks
 * AdRenderFactory for a render and stores it on the item. Later binds, for example after scrolling
 * back, reuse that stored render and render it into the AdView of whichever holder now shows the
 * item, using the item's current config.
 */
package app.scenes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.drakeet.multitype.ItemViewBinder;
import com.app.landing.data.LandingAdItem;
import com.app.ads.sdk.display.render.AdRender;
import com.app.ads.sdk.display.factory.AdRenderFactory;
import com.app.ads.sdk.display.view.AdView;
import com.app.ads.sdk.display.view.AdViewFactory;
import com.app.main.R;

public final class LandingAdAdapter extends ItemViewBinder<LandingAdItem, LandingAdAdapter.AdViewHolder> {
    /**
     * Handed to each render that the factory creates in onBindViewHolder.
     */
    public final LifecycleOwner lifecycleOwner;

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout adLayout;
        public final AdView adView;

        public AdViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.item_ad_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.item_ad_layout)");
            FrameLayout frameLayout = (FrameLayout) findViewById;
            this.adLayout = frameLayout;
            // The AdView wraps this holder's FrameLayout and is built once per holder, so a
            // recycled holder reuses it for different items.
            this.adView = AdViewFactory.create(frameLayout);
        }

        public final AdView getAdView() {
            return this.adView;
        }
    }

    @Override
    public AdViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.scenes_item_landing_ad, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026anding_ad, parent, false)");
        return new AdViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AdViewHolder adViewHolder, LandingAdItem landingAdItem) {
        Intrinsics.checkNotNullParameter(adViewHolder, "holder");
        Intrinsics.checkNotNullParameter(landingAdItem, "item");
        AdRender adRender = landingAdItem.getAdRender();
        // The render is kept on the item, not the holder, so it is created once per item no matter
        // how many holders display it.
        if (adRender == null) {
            // AdResultCallback.INSTANCE ignores the result, so no result handling happens here.
            landingAdItem.setAdRender(AdRenderFactory.get().createRender(landingAdItem.getAdType(), adViewHolder.getAdView(), this.lifecycleOwner, landingAdItem.getConfig(), AdResultCallback.INSTANCE));
        } else {
            // An existing render is pointed at this holder's AdView, which may differ from the one
            // it was created with.
            adRender.render(adViewHolder.getAdView(), landingAdItem.getConfig());
        }
    }

    public LandingAdAdapter(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
    }
}
