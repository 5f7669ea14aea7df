/*
 * Renders a CustomAdItem as a native ad. The name and the NativeAdData come straight from the
 * item, and bindViews does nothing. Closing reports AdStatus.CLOSE through the callback given at
 * construction.
 */
package app.ad.render.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import ad.single.container.AdStatus;
import app.ads.core.sdk.nativead.data.NativeAdData;
import app.adapi.nativead.data.custom.CustomAdItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdItemRender extends AbstractAdRender {

    public CustomAdItem item;

    /**
     * Receives AdStatus.CLOSE each time close runs; this class sends no other status.
     */
    public final Function1<AdStatus, Unit> adStatusBlock;

    public AdItemRender(CustomAdItem item, Function1<? super AdStatus, Unit> adStatusBlock) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(adStatusBlock, "adStatusBlock");
        this.item = item;
        this.adStatusBlock = (Function1<AdStatus, Unit>) adStatusBlock;
    }

    @Override
    public String getAdName() {
        return item.getName();
    }

    @Override
    public NativeAdData createNativeData(Context context,
                                         LifecycleOwner lifecycleOwner) {
        // The context is only null-checked, and the lifecycle owner is ignored; the item's own
        // data is returned as is.
        Intrinsics.checkNotNullParameter(context, "context");
        return item.getNativeData();
    }

    @Override
    public void bindViews(ViewGroup container, List<? extends View> views) {

    }

    @Override
    public void close() {
        adStatusBlock.invoke(AdStatus.CLOSE);
    }
}
