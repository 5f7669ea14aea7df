/*
 * Ties one ad's load and render steps to a lifecycle. attachContainer wraps the container, tags
 * the wrap with the session's toString, holds it softly and registers the session as an observer.
 * ON_CREATE starts loading when the status is still NORMAL. ON_RESUME and a LOAD_SUCCESS status
 * both go through tryRender, which renders once per attach, and only when resumed and loaded.
 * ERROR, LOAD_FAILED, SHOW_FAILED and CLOSE statuses call close, which unregisters the observer
 * and drops the container. Subclasses supply startLoad and startRender.
 */
package com.vellafen.apiimpl.ad.session;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import app.ads.core.sdk.nativead.render.NativeAdRenderer;
import app.ad.base.sdk.model.container.IAdContainer;
import app.sdk.base.ad.api.session.SessionContract;
import app.log2.LogHelper;
import ad.single.container.AdContainerWrap;
import ad.single.container.AdStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractSession implements SessionContract, LifecycleObserver {


    /**
     * Soft, so the wrap can be reclaimed under memory pressure; get() may then return null, and
     * the owner lookup and rendering both see no container.
     */
    @Nullable
    public SoftReference<AdContainerWrap> containerReference;
    /**
     * May be null, in which case getLifecycleOwner falls back to the container's activity.
     */
    @Nullable
    public final LifecycleOwner lifecycleOwner;

    @Nullable
    public NativeAdRenderer callback;

    /**
     * Guards against rendering twice for one container.
     */
    public final AtomicBoolean rendered = new AtomicBoolean(false);

    /**
     * Starts at NORMAL, the only status in which onCreate begins a load.
     */
    @NotNull
    public AtomicReference<AdStatus> adStatus = new AtomicReference<>(AdStatus.NORMAL);

    public AbstractSession(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void close() {
        // The owner is read before the container reference is cleared, because it may come from
        // that container.
        LifecycleOwner activity = getLifecycleOwner();
        if (activity != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(AbstractSession.this);
            }
        }
        containerReference = null;
    }

    protected final void updateStatus(@NotNull AdStatus adStatus) {
        updateStatus(adStatus, "");
    }

    public void updateStatus(@NotNull AdStatus adStatus, @NotNull String desc) {
        // Stored before the switch so the status check in tryRender already sees the new value.
        this.adStatus.set(adStatus);
        // Any status not listed is only stored.
        switch (adStatus){
            case LOAD_SUCCESS:
                tryRender();
                break;
            case ERROR:
            case LOAD_FAILED:
            case SHOW_FAILED:
            case CLOSE:
                close();
                break;
        }
    }

    @NotNull
    public final AtomicReference<AdStatus> getAdStatus() {
        return adStatus;
    }

    @Override
    public boolean attachContainer(@NotNull IAdContainer adContainer, @Nullable NativeAdRenderer callback) {
        AdContainerWrap adContainerWrap = new AdContainerWrap(adContainer);
        // The tag lets the render step check that the container was attached by this session.
        adContainerWrap.setTag(this.toString());
        this.containerReference = new SoftReference<>(adContainerWrap);
        this.callback = callback;
        // Reset so a newly attached container gets rendered even if an earlier one was.
        this.rendered.set(false);
        //当前容器关联的生命周期 onResume执行startRender进行渲染
        LifecycleOwner activity = getLifecycleOwner();
        Lifecycle lifecycle = activity == null ? null : activity.getLifecycle();
        if (lifecycle != null) {
            // An androidx observer added again is brought up to the current state, so removing and
            // re-adding replays ON_CREATE and ON_RESUME for the new container.
            lifecycle.removeObserver(this);
            lifecycle.addObserver(this);
        } else {
            // Without a lifecycle there is no ON_CREATE or ON_RESUME, so loading and rendering are tried at once.
            onCreate();
            onResume();
        }
        return true;
    }

    public void tryRender() {
        if (this.rendered.get()) {
            return;
        }
        LifecycleOwner activity = getLifecycleOwner();
        boolean readColonyRender = false;
        if(activity!=null){
            Lifecycle lifecycle = activity.getLifecycle();
            // Rendering is held back only when a lifecycle exists and is not RESUMED; with no
            // owner it goes ahead.
            readColonyRender = lifecycle != null && lifecycle.getCurrentState() != Lifecycle.State.RESUMED;
        }

        if (readColonyRender) {
            return;
        }
        AdStatus loadSuccess = getAdStatus().get();
        // A null status passes. Statuses below LOAD_SUCCESS wait until the LOAD_SUCCESS update
        // calls tryRender again.
        if (loadSuccess != null && !loadSuccess.isAtLeast(AdStatus.LOAD_SUCCESS)) {
            return;
        }
        try {
            //开始渲染
            startRender();
            // Marked only after startRender returns normally; on failure the flag stays false.
            this.rendered.set(true);
        } catch (Exception e) {
            // SHOW_FAILED goes through updateStatus and so closes the session; a null message is
            // passed on as an empty string.
            updateStatus(AdStatus.SHOW_FAILED, e.getMessage() == null ? "" : e.getMessage());
            LogHelper.infoDefault(LogHelper.instance,"AbstractSession", "tryRender: 渲染失败 " + e.getMessage(), null, 4, null);
        }
    }


    public abstract void startRender();

    public abstract void startLoad();


    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        LogHelper.infoDefault(LogHelper.instance,"AbstractSession","onCreate: mLastAdStatus:"+this.adStatus.get(),null,4,null);
        // A replayed ON_CREATE after loading has begun does not load again.
        if (this.adStatus.get() == AdStatus.NORMAL) {
            startLoad();
        }
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        LogHelper.infoDefault(LogHelper.instance,"AbstractSession","onDestroy: mLastAdStatus:"+this.adStatus.get(),null,4,null);
        // ERROR closes the session through updateStatus.
        updateStatus(AdStatus.ERROR);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        LogHelper.infoDefault(LogHelper.instance,"AbstractSession","onResume: mLastAdStatus:"+this.adStatus.get(),null,4,null);
        tryRender();
    }

    @Nullable
    public final NativeAdRenderer getCallback() {
        return callback;
    }

    @Nullable
    public final SoftReference<AdContainerWrap> getContainerReference() {
        return containerReference;
    }


    @Nullable
    public final LifecycleOwner getLifecycleOwner() {
        LifecycleOwner activity = this.lifecycleOwner;
        if (activity == null) {
            AdContainerWrap container = containerReference == null ? null : containerReference.get();
            activity = container == null ? null : container.getAdActivity();
        }
        return activity;
    }
}
