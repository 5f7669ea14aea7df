/*
 * Drives one ad session for an XyxAdItem. startLoad wraps the item in an AdItemRender whose status
 * callbacks feed back into updateStatus. startRender checks that the container view belongs to
 * this session before reporting show and reward, and close releases the render. Every status
 * passes through updateStatus, which records it in the base session and forwards those with a load
 * event to eventSubject. container and eventSubject are used by all these paths and must be
 * assigned before startLoad is called.
 */
package com.vellafen.apiimpl.ad.session;

import java.lang.ref.SoftReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ad.render.nativead.AbstractAdRender;
import app.ad.render.nativead.AdItemRender;
import ad.single.container.AdContainerWrap;
import ad.single.container.AdStatus;
import app.common.callback.ResultCallback;
import app.sdk.base.ad.api.event.AdEventMessage;
import app.core.base.lib.ad.data.container.XyxAdItem;
import app.ad.base.sdk.model.item.entity.AdEvent;
import app.log2.LogHelper;

public final class XyxSession extends AbstractSession {

    public XyxAdItem container;
    /**
     * Receives one AdEventMessage for each status that maps to an AdEvent, so it must be set
     * before the first such status is reported.
     */
    public ResultCallback<AdEventMessage<XyxAdItem>> eventSubject;
    /**
     * Created by startLoad; close releases it only when it is present.
     */
    public AdItemRender loader;

    @Override
    public void close() {
        // The base close runs first, so the status read next already reflects it; the render is
        // released only while that status is null or below CLOSE.
        super.close();
        AdStatus currentStatus = this.getAdStatus().get();
        if (currentStatus != null && currentStatus.isAtLeast(AdStatus.CLOSE)) {
            return;
        }
        AbstractAdRender render = this.loader;
        if (render != null) {
            render.release();
        }
    }

    @Override
    public void startRender() {
        SoftReference<AdContainerWrap> reference;
        try {
            reference = this.getContainerReference();
            if (reference != null) {
                AdContainerWrap wrap = reference.get();
                if (wrap != null) {
                    String message = "mAdContainerReference?.g…rror: container is null\")";
                    Intrinsics.checkNotNullExpressionValue(wrap, message);
                    // The wrap must carry this session's toString() as its tag, so a container
                    // that belongs to another session is rejected.
                    if (!wrap.isTag(this.toString())) {
                        throw new Exception("startRender error: adContainer tag is different");
                    }
                    if (this.loader == null) {
                        // No render exists yet: this path always fails.
                        this.container.reset();
                        throw null;
                    }

                    // Order matters: SHOW_SUCCESS is reported before REWARD, and each goes through
                    // updateStatus to the event subject.
                    updateStatus(AdStatus.SHOW_SUCCESS);
                    updateStatus(AdStatus.REWARD);
                    LogHelper.infoDefault(LogHelper.instance, "AbstractSession", "startRender: 渲染成功", null, 4, null);
                    return;
                }
            }

            throw new Exception("startRender error: container is null");
        } catch (Throwable throwable) {
            // rethrow always throws and passes checked exceptions through unwrapped; the throw
            // keyword here only satisfies the compiler's flow check.
            throw rethrow(throwable);
        }
    }

    @Override
    public void updateStatus(AdStatus adStatus, String desc) {
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        Intrinsics.checkNotNullParameter(desc, "desc");
        // The base class records the status before listeners hear of it; statuses whose
        // toLoadEvent is null stop here.
        super.updateStatus(adStatus, desc);
        AdEvent event = adStatus.toLoadEvent();
        if (event != null) {
            this.eventSubject.onResult(new AdEventMessage<>(this.container, event, desc));
        }
    }

    /**
     * Adapts the render's one-argument Kotlin callback (arity 1 is passed to Lambda) so that each
     * AdStatus the render reports reaches this session's updateStatus.
     */
    final class StatusListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object status) {
            this.onStatus((AdStatus) status);
            return Unit.INSTANCE;
        }

        public final void onStatus(AdStatus it) {
            Intrinsics.checkNotNullParameter(it, "it");
            XyxSession.this.updateStatus(it);
        }

        StatusListener() {
            super(1);
        }
    }

    @Override
    public void startLoad() {
        this.loader = new AdItemRender(container, new StatusListener());
        // LOAD_SUCCESS and then LOAD_END are reported right after the render is built, without
        // waiting on it.
        updateStatus(AdStatus.LOAD_SUCCESS);
        updateStatus(AdStatus.LOAD_END);
    }

    protected XyxSession() {
        super(null);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T is unchecked, so the compiler treats this throw as
        // unchecked while the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
