/*
 * Builds a native ad view inside a new FrameLayout and hands it to an ad container, reusing a
 * softly cached view while one survives. Subclasses supply the ad name, the NativeAdData, view
 * binding and close behaviour. createNativeView links the data's impression handler to bindViews
 * and its click listener to removing the frame and calling close. showNativeAd is the entry point
 * and builds a view only when the cache is empty or has been cleared.
 */
package app.ad.render.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.SoftReference;
import java.util.List;

import ad.single.container.AdContainerWrap;
import app.ads.core.sdk.nativead.data.NativeAdData;
import app.ads.core.sdk.nativead.render.NativeAdRenderer;
import app.ads.nativead.ui.DefaultNativeAdRenderer;
import app.log2.LogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AbstractAdRender {
    /**
     * Held softly so the system can reclaim the view under memory pressure; once it is cleared,
     * showNativeAd rebuilds it.
     */
    public SoftReference<View> cachedView;

    public final long createdTime = System.currentTimeMillis();

    /**
     * Time since this renderer was constructed; for example, created at 1000 ms and read at 4500
     * ms gives 3500.
     */
    public final long getElapsedMillis() {
        return System.currentTimeMillis() - createdTime;
    }

    public abstract String getAdName();

    public abstract NativeAdData createNativeData(Context context,
                                                  LifecycleOwner lifecycleOwner);

    public abstract void bindViews(ViewGroup container, List<? extends View> views);

    public void release() {
    }

    public abstract void close();

    /**
     * Throws when the container has no Context, because both the FrameLayout and the renderer need
     * one. A null renderer falls back to DefaultNativeAdRenderer.
     */
    public final View createNativeView(AdContainerWrap adContainer,
                                       NativeAdRenderer renderer) throws Exception {
        Context context = adContainer.getContext();
        if (context == null) {
            throw new Exception("getNativeView error: context is null");
        }
        NativeAdRenderer nativeRenderer = renderer == null ? new DefaultNativeAdRenderer() : renderer;
        NativeAdData data = createNativeData(context, adContainer.getAdActivity());
        LogHelper.infoDefault(LogHelper.instance, "AbstractRender", "getNativeView: data:" + data, null, 4, null);
        final FrameLayout frame = new FrameLayout(context);
        nativeRenderer.createView(context, frame, data);
        // Adapts the impression handler, which receives a list of views, into a bindViews call on
        // the frame built here.
        final class LoadCallback extends Lambda implements Function1 {

            @Override
            public Object invoke(Object o) {
                onLoaded((List) o);
                return Unit.INSTANCE;
            }

            public final void onLoaded(List<? extends View> list) {
                Intrinsics.checkNotNullParameter(list, "list");
                AbstractAdRender.this.bindViews(frame, list);
            }

            public LoadCallback() {
                super(1);
            }
        }

        data.setImpressionHandler(new LoadCallback());
        // A click removes the frame from the container under this ad's name and then runs the
        // subclass close.
        data.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view1) {
                adContainer.removeView(frame, AbstractAdRender.this.getAdName());
                AbstractAdRender.this.close();
            }
        });
        return frame;
    }

    public final void showNativeAd(AdContainerWrap adContainer,
                                   NativeAdRenderer renderer) throws Exception {
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        SoftReference<View> cached = cachedView;
        View view = null;
        if (cached != null) {
            view = cached.get();
        }
        LogHelper.infoDefault(LogHelper.instance, "AbstractRender", "showNativeAd: view:" + view, null, 4, null);
        if (view == null) {
            View view2 = createNativeView(adContainer, renderer);
            cachedView = new SoftReference<>(view2);
            view = view2;
        } else {
            // A cached view may still sit in its previous parent, and Android rejects adding a
            // view that already has one, so it is detached before it is handed on again.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        adContainer.onViewEvent(view, getAdName());
    }
}
