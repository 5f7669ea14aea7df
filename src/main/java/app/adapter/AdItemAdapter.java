/*
 * Shows menu entries that each carry an ad: a RecyclerView adapter whose holders write the entry's
 * title and place its ad into a container view. The first time an entry is bound, an ad render is
 * made and stored on the entry. Later binds of that entry, including into a recycled holder, reuse
 * that render. Ad results go to the optional listener given at construction.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ads.callback.ResultCallback;
import com.app.ads.sdk.display.factory.AdRenderFactory;
import com.app.ads.sdk.display.render.AdRender;
import com.app.ads.sdk.display.result.AdResult;
import com.app.ads.sdk.display.result.type.AdViewResult;
import com.app.ads.sdk.display.view.AdView;
import com.app.ads.sdk.display.view.AdViewFactory;
import com.app.base.ui.adapter.BaseMenuAdapter;
import app.clean.menu.model.AdMenuItem;
import app.clean.ui.home.CleanupLayoutIds;
import app.databinding.ItemAdLayoutBinding;

public final class AdItemAdapter extends BaseMenuAdapter<AdMenuItem> {

    public final LifecycleOwner lifecycleOwner;
    public final ResultCallback<AdResult<AdViewResult>> listener;

    public AdItemAdapter(LifecycleOwner lifecycleOwner, ResultCallback<AdResult<AdViewResult>> listener,
            int defaultsMask) {
        // bit 1 of the mask means the listener argument was omitted
        this(lifecycleOwner, (defaultsMask & 2) != 0 ? null : listener);
    }

    public AdItemAdapter(LifecycleOwner lifecycleOwner, ResultCallback<AdResult<AdViewResult>> listener) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = inflater.inflate(CleanupLayoutIds.cleanup_item_menu_title, parent, false);
        return new AdItemViewHolder(itemView);
    }

    public final class AdItemViewHolder extends
            BaseMenuAdapter.BaseMenuHolder<AdMenuItem, ItemAdLayoutBinding> {

        /**
         * Made once per holder from its ad container and reused for every entry the holder binds.
         */
        public final AdView adView;

        public AdItemViewHolder(View itemView) {
            super(itemView);
            adView = AdViewFactory.create(getMBinding().itemAdLayout);
        }

        @Override
        public void bind(AdMenuItem t) {
            getMBinding().itemTv.setText(t.getTitle());
            AdRender adRes = t.getAdView();
            // A null render means this entry has not been shown yet. The new render is stored on
            // the entry, so the else branch serves later binds.
            if (adRes == null) {
                t.setAdView(AdRenderFactory.get().createRender(t.getAdName(), adView, lifecycleOwner, t.getAdName(),
                        new ResultCallback<AdResult<AdViewResult>>() {
                    @Override
                    public final void onAdResult(AdResult<AdViewResult> it) {
                        // Ads are still requested when no listener was given; only the result is
                        // dropped.
                        if (listener != null) {
                            listener.onResult(it);
                        }
                    }
                }));
            } else {
                adRes.render(adView, t.getAdName());
            }
        }

    }

}
