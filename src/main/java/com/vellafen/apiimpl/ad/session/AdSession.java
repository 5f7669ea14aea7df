/*
 * Session for one ad item. startLoad creates an AdItemLoad whose status callbacks go to
 * updateStatus, which both drives the base class and forwards load events to the consumer.
 * startRender gives the item data to the loader's render wrapper and shows it in the attached
 * container. Any exception it throws becomes SHOW_FAILED in tryRender. close also destroys the
 * loader.
 */
package com.vellafen.apiimpl.ad.session;

import app.sdk.base.ad.api.event.AdEventMessage;
import app.ad.base.sdk.model.item.entity.AdEvent;
import app.common.data.bean.AdItem;
import app.sdk.base.ad.api.event.model.AdItemHolder;
import app.log2.LogHelper;
import app.common.callback.ResultCallback;
import app.sdk.base.callback.StatusListener;
import ad.single.container.AdContainerWrap;
import ad.single.container.AdStatus;
import app.ad.load.AbstractAdLoad;
import app.sdk.core.ad.load.item.AdItemLoad;
import app.ad.render.nativead.AdRenderWrap;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Session for one ad item: loads through AdItemLoad, renders into the attached container and
 * reports status changes to the consumer.
 */
public final class AdSession extends AbstractSession {

    @NotNull
    public final AdItemHolder adItem;
    @NotNull
    public final AdItem adData;
    @NotNull
    public final ResultCallback<AdEventMessage<AdItemHolder>> consumer;
    @Nullable
    public AdItemLoad loader;

    public AdSession(@NotNull AdItemHolder adItemHolder, @NotNull AdItem adItem, @NotNull ResultCallback<AdEventMessage<AdItemHolder>> consumer) {
        // The holder's owner may be null, leaving the owner to come from the container.
        super(adItemHolder.getOwner());
        this.adItem = adItemHolder;
        this.adData = adItem;
        this.consumer = consumer;
    }


    @Override
    public void close() {
        // The observer is removed and the container dropped before the loader is destroyed.
        super.close();
        AdItemLoad loader = this.loader;
        if (loader != null) {
            loader.destroy();
        }
    }

    @Override
    public void startRender() {
        LogHelper.infoDefault(LogHelper.instance, "AdSession", "startRender: 开始渲染[" + adItem.getName() + "]", null, 4, null);

        AbstractAdLoad load = this.loader;
        AdRenderWrap renderWrap = load == null ? null : load.getRender();
        // With no loader or no renderer yet, this only logs and returns without an exception.
        if (renderWrap == null) {
            LogHelper.infoDefault(LogHelper.instance, "AdSession", "startRender error: renderWrap is null[" + adItem.getName() + "]", null, 4, null);
            return;
        } else if (this.loader != null && this.loader.isClosed()) {
            // A closed loader throws, and tryRender reports this as SHOW_FAILED.
            throw sneakyThrow(new Exception("startRender error: 广告已关闭[" + adItem.getName() + "]"));
        }

        AdContainerWrap adContainer = getContainerReference() == null ? null : getContainerReference().get();

        if (adContainer == null) {
            throw sneakyThrow(new Exception("tryStartRender error: container is null[" + adItem.getName() + "]"));
        } else if (!adContainer.isTag(this.toString())) {
            throw sneakyThrow(new Exception("tryStartRender error: adContainer tag is different[" + adItem.getName() + "]"));
        }
        renderWrap.setAdData(adData);
        renderWrap.setAdItem(adItem);

        try {
            renderWrap.showAd(adContainer, getCallback());
        } catch (Exception e) {
            // Rethrown unchanged, so tryRender sees the original exception and its message.
            throw sneakyThrow(e);
        }
        LogHelper.infoDefault(LogHelper.instance, "AdSession", "startRender: 渲染成功[" + adItem.getName() + "]", null, 4, null);

    }

    @Override
    public void updateStatus(@NotNull AdStatus adStatus, @NotNull String desc) {
        super.updateStatus(adStatus, desc);
        // Only statuses with a non-null load event reach the consumer. The base handling,
        // including close, runs first.
        AdEvent event = adStatus.toLoadEvent();
        if (event != null) {
            consumer.onResult(new AdEventMessage<>(adItem, event, desc));
        }
    }

    @Override
    public void startLoad() {
        LogHelper.infoDefault(LogHelper.instance, "AdSession", "startLoad: 开始加载[" + adItem.getName() + "]", null, 4, null);
        // The loader is stored before load() is called, so callbacks during loading can already
        // reach it through close and startRender.
        loader = new AdItemLoad(adItem, adData, new StatusListener<AdStatus, String>() {
            @Override
            public final void onStatusChanged(@NotNull AdStatus adStatus, @NotNull String desc) {
                AdSession.this.updateStatus(adStatus, desc);
            }
        });
        loader.load();
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time and the original throwable
        // propagates as is. The RuntimeException return type only lets callers write throw before
        // the call.
        throw (T) thrown;
    }
}
