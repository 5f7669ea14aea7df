/*
 * Runs ad loads for one strategy one at a time. enqueue adds a listener to a queue and calls
 * startLoad, which starts the next queued listener when no load is running. When the queue yields
 * nothing and auto-load is requested, it uses a listener created by the cache manager instead.
 * loadAd installs an end callback that reaches loadEnd, which clears the loading flag and starts
 * the next load, passing on whether the previous load had a result as the auto-load switch. Each
 * load either reuses a fresh cached render or builds and renders a new AdRenderWrap.
 */
package app.ad.single.core.load.task;

import com.brilavan.ad.common.ADRender;

import java.util.concurrent.atomic.AtomicBoolean;

import app.log2.LogHelper;
import app.adapi.nativead.data.item.AdItem;
import ad.single.container.AdCallbackWrap;
import ad.single.container.AdStatus;
import app.ad.single.core.load.cache.AdCacheManager;
import app.ad.single.core.load.cache.AutoLoadListener;
import app.ad.render.nativead.AdRenderWrap;
import app.ad.single.core.util.AdLoadQueue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleAdLoad {
    public final AdLoadQueue<AdLoadListener> queue = new AdLoadQueue<>();
    /**
     * True from the moment a load starts until loadEnd runs; while it is set, startLoad starts
     * nothing.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    public final String strategy;

    public SingleAdLoad(String strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        this.strategy = strategy;
    }

    public final void startLoad(boolean isAutoLoad) {
        AdLoadListener adLoadListener;
        LogHelper.infoDefault(LogHelper.instance, "SingleAdLoad", "startLoad: isAutoLoad:" + isAutoLoad + ", size:{" + this.queue.size() + "}[" + this.strategy + ']', null, 4, null);
        if (this.loading.get()) {
            LogHelper.infoDefault(LogHelper.instance, "SingleAdLoad", "startLoad error: 正在加载中[" + this.strategy + ']', null, 4, null);
            adLoadListener = null;
        } else {
            AdLoadListener load = pollLoad();
            // The cache manager is asked only when the queue yields nothing and isAutoLoad is
            // true; otherwise the result may be null and no load starts.
            adLoadListener = (load != null || !isAutoLoad) ? load : AdCacheManager.Companion.getInstance().createAutoLoad(this.strategy);
        }
        AdLoadListener it = adLoadListener;
        if (it != null) {
            LogHelper.infoDefault(LogHelper.instance, "SingleAdLoad", "startLoad: 开始加载[" + it.getAdItem().getAdId() + "][" + this.strategy + "][" + it + ']', null, 4, null);
            this.loading.set(true);
            loadAd(it);
        }
    }

    public static void startLoad$default(SingleAdLoad singleAdLoad, boolean z, int i, Object obj) {
        // When bit 0 of the mask is set, isAutoLoad is replaced by false, so a mask of 1 ignores
        // z; enqueue passes 1 and therefore never triggers auto-load.
        if ((i & 1) != 0) {
            z = false;
        }
        singleAdLoad.startLoad(z);
    }

    public static final void access$loadEnd(SingleAdLoad singleAdLoad, boolean isResult) {
        singleAdLoad.loadEnd(isResult);
    }

    public final void enqueue(AdLoadListener adLoadListener) {
        Intrinsics.checkNotNullParameter(adLoadListener, "iAdLoad");
        this.queue.add(adLoadListener);
        startLoad$default(this, false, 1, null);
    }

    public final void loadEnd(boolean isResult) {
        LogHelper.infoDefault(LogHelper.instance, "SingleAdLoad", "loadEnd: isResult:" + isResult + '[' + this.strategy + ']', null, 4, null);
        // The flag must be cleared before startLoad runs, or startLoad would see a load still in
        // progress and the chain would stop.
        this.loading.set(false);
        // isResult becomes the auto-load switch, so after a load with a result an empty queue
        // falls back to an auto-load listener.
        startLoad(isResult);
    }

    public final void loadAd(AdLoadListener adLoadListener) {
        String adId = adLoadListener.getAdItem().getAdId();
        // Clears the loading flag and moves on to the next load once this one ends
        final class EndCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                onEnd((Boolean) result);
                return Unit.INSTANCE;
            }

            public final void onEnd(boolean isResult) {
                SingleAdLoad.access$loadEnd(SingleAdLoad.this, isResult);
            }

            public EndCallback() {
                super(1);
            }
        }
        // The callback is installed before the cache check so that both the cached path and the
        // fresh path end through loadEnd.
        adLoadListener.setEndCallback(new EndCallback());
        if (interceptLoadAd(adLoadListener)) {
            LogHelper.infoDefault(LogHelper.instance, "SingleAdLoad", "loadAd: 缓存加载[" + this.strategy + ']', null, 4, null);
            AdRenderWrap cacheHost = adLoadListener.getRender();
            AdCallbackWrap callback = cacheHost != null ? cacheHost.getCallbackWrap() : null;
            LogHelper.infoDefault(LogHelper.instance, "SingleAdLoad", "loadAd: 缓存加载[" + callback + "][" + (callback != null ? Boolean.valueOf(callback.isLoaded()) : null) + "][" + (callback != null ? Boolean.valueOf(callback.isLoadEnded()) : null) + ']', null, 4, null);
            LogHelper.infoDefault(LogHelper.instance, "SingleAdLoad", "loadAd: 缓存加载[" + (callback != null ? callback.getStatus() : null) + ']', null, 4, null);
            AdRenderWrap successRender = adLoadListener.getRender();
            // On the cached path the stored callback state is replayed: LOAD_SUCCESS is sent if it
            // has loaded, then LOAD_END if loading has ended. Both can fire in that order, and
            // neither fires if the state shows neither.
            if (!(successRender == null || (callback = successRender.getCallbackWrap()) == null || !callback.isLoaded())) {
                adLoadListener.notifyStatus(AdStatus.LOAD_SUCCESS, "");
            }
            AdRenderWrap endRender = adLoadListener.getRender();
            if (!(endRender == null || (callback = endRender.getCallbackWrap()) == null || !callback.isLoadEnded())) {
                adLoadListener.notifyStatus(AdStatus.LOAD_END, "");
                return;
            }
            return;
        }
        LogHelper.infoDefault(LogHelper.instance, "SingleAdLoad", "loadAd: 正常加载[" + this.strategy + ']', null, 4, null);
        // On the fresh path a new render is built from the ad id and stored on the listener before
        // render() runs, so anything that reads getRender during rendering finds it.
        ADRender aDRender = ADRender.oo0oOOoO(adId);
        AdItem adItem = adLoadListener.getAdItem();
        Intrinsics.checkNotNullExpressionValue(aDRender, "render");
        AdRenderWrap nativeAdRender = new AdRenderWrap(adItem, aDRender);
        adLoadListener.setRender(nativeAdRender);
        nativeAdRender.render();
    }

    public final boolean interceptLoadAd(AdLoadListener adLoadListener) {
        // Auto-load listeners never reuse a cached render.
        if (adLoadListener instanceof AutoLoadListener) {
            return false;
        }
        AdRenderWrap cachedRender = AdCacheManager.Companion.getInstance().getCachedRender(adLoadListener.getAdItem());
        if (cachedRender == null) {
            return false;
        }
        // Cached ads older than 30 minutes are not reused
        if (cachedRender.getElapsedMillis() > 1800000) {
            LogHelper.infoDefault(LogHelper.instance, "SingleAdLoad", "interceptLoadAd error: 缓存已过期[" + this.strategy + ']', null, 4, null);
            return false;
        }
        // The listener takes the cached render, and the cached path in loadAd then reads its
        // callback state from it.
        adLoadListener.setRender(cachedRender);
        return true;
    }

    public final AdLoadListener pollLoad() {
        return this.queue.poll();
    }

    /**
     * Only the waiting queue changes; the loading flag is untouched, so a load already running
     * still ends through its end callback.
     */
    public final void removeLoad(AdLoadListener adLoadListener) {
        Intrinsics.checkNotNullParameter(adLoadListener, "iAdLoad");
        this.queue.remove(adLoadListener);
    }
}
