/*
 * Takes the render for a preload and forwards its status events to notifyStatus. On LOAD_END it
 * stores a loaded render in AdCacheManager, then reports the outcome to the end callback.
 */
package app.ad.single.core.load.cache;

import ad.single.container.AdCallbackWrap;
import ad.single.container.AdStatus;
import app.ad.render.nativead.AdRenderWrap;
import app.ad.single.core.load.task.AdLoadListener;
import app.adapi.nativead.data.item.AdItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A preload that AdCacheManager starts for a position: the loaded render goes into the cache. */
public final class AutoLoadListener implements AdLoadListener {
    private final AdItem adItem;
    private Function1<? super Boolean, Unit> endCallback;
    private AdRenderWrap render;

    public AutoLoadListener(AdItem adItem) {
        this.adItem = adItem;
    }

    @Override
    public AdItem getAdItem() {
        return adItem;
    }

    @Override
    public void setEndCallback(Function1<? super Boolean, Unit> callback) {
        this.endCallback = callback;
    }

    @Override
    public AdRenderWrap getRender() {
        return render;
    }

    @Override
    public void setRender(AdRenderWrap render) {
        this.render = render;
        // Replaces any callback set on the render before, so from now on only this listener
        // receives its events.
        render.setCallback(new AdCallbackWrap(adItem.getAdId()) {
            @Override
            public void onStatusChanged(AdStatus status, String desc) {
                notifyStatus(status, desc);
            }
        });
    }

    @Override
    public void notifyStatus(AdStatus status, String desc) {
        // Every status except LOAD_END is ignored, including LOAD_SUCCESS.
        if (status != AdStatus.LOAD_END) {
            return;
        }
        // Reads the loaded flag from the wrapper built in the render's constructor, so setRender
        // must run before any status arrives.
        boolean loaded = render.getCallbackWrap().isLoaded();
        if (loaded) {
            AdCacheManager.Companion.getInstance().cache(adItem, render);
        }
        if (endCallback != null) {
            // Invoked for both outcomes: true after the render has been cached, false when nothing
            // was cached.
            endCallback.invoke(loaded);
        }
    }
}
