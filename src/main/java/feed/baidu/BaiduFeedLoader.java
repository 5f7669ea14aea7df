/*
 * Loads Baidu content-feed lists through NativeCPUManager and hands each load back as an RxJava
 * Observable. loadAds sets up the request, queues a new AdListObservable in pendingRequests and
 * then calls loadAd. The one shared CPUAdListener takes the oldest queued observable when
 * onAdLoaded or onAdError fires and pushes the list or error into it. Requests and callbacks are
 * therefore matched only by order. The manager is built lazily on the first getManager call and is
 * wired to that same listener.
 */
package feed.baidu;

import android.content.Context;

import com.baidu.mobads.MobadsPermissionSettings;
import com.baidu.mobads.nativecpu.CPUAdRequest;
import com.baidu.mobads.nativecpu.CpuLpFontSize;
import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.baidu.mobads.nativecpu.NativeCPUManager;

import java.util.LinkedList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import app.dispatch.DeepLinkDispatcher.Logger;

/**
 * 百度信息流广告加载器
 *
 */
public final class BaiduFeedLoader {
    public final Context context;
    public final String appId;
    /**
     * Holds the NativeCPUManager until first use, so the SDK object and its permission flags are
     * only set up once something needs the manager.
     */
    public final Lazy manager;
    /**
     * Starts at 1 and is pre-incremented, so the first id passed to loadAd is 2, the next 3, and
     * so on.
     */
    public int requestCount;
    public final NativeCPUManager.CPUAdListener adListener;

    /**
     * FIFO of observables awaiting a callback; all access goes through a lock on the list itself
     * because SDK callbacks and loadAds may run on different threads.
     */
    public final LinkedList<AdListObservable> pendingRequests;

    public BaiduFeedLoader(Context context, String appId) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.context = context;
        this.appId = appId;
        this.requestCount = 1;
        this.pendingRequests = new LinkedList();
        // The initializer reads adListener, which is assigned after this lazy is created; this
        // works because the value is only built on the first getValue, after the constructor has
        // finished.
        this.manager = LazyKt.lazy(new Function0<NativeCPUManager>() {

            @Override
            public NativeCPUManager invoke() {
                NativeCPUManager mgr = new NativeCPUManager(getContext(BaiduFeedLoader.this), getAppId(BaiduFeedLoader.this), getAdListener(BaiduFeedLoader.this));
                // Both permission flags are global SDK settings, applied when the manager is first
                // built rather than once per request.
                MobadsPermissionSettings.setPermissionReadDeviceID(true);
                MobadsPermissionSettings.setPermissionAppList(true);
                mgr.setLpFontSize(com.baidu.mobads.nativecpu.CpuLpFontSize.EXTRA_LARGE);
                return mgr;
            }
        });
        // Only the load and error callbacks consume a queued request; click, impression and status
        // callbacks just log.
        this.adListener = new NativeCPUManager.CPUAdListener() {

            @Override
            public void onAdClick() {
                getLogger().debug("feed click");
            }

            @Override
            public void onAdError(String message, int statusCode) {
                String fullMessage = "ad error. " + message + ", " + statusCode + ", " + getAppId(BaiduFeedLoader.this);
                getLogger().error(fullMessage);
                // Each error removes one queued request, so a failed load does not leave its
                // observable to receive the next load's result.
                AdListObservable request =  getPendingRequest(BaiduFeedLoader.this);
                if (request != null) {
                   request.emitError(new CpuFeedException(fullMessage));
                }
            }

            @Override
            public void onAdImpression() {
                getLogger().debug("ad impress");
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> result) {
                getLogger().debug("ad loaded. count: " + (result != null ? result.size() : null));
                // A null or empty result still completes the waiting observable with an empty
                // list, so the subscriber gets onNext and onComplete instead of waiting.
                boolean listIsEmpty = result == null || result.isEmpty();
                if (listIsEmpty) {
                    AdListObservable request = getPendingRequest(BaiduFeedLoader.this);
                    if (request != null) {
                        request.emitList(CollectionsKt.emptyList());
                    }
                } else {
                    AdListObservable adObservable = getPendingRequest(BaiduFeedLoader.this);
                    if (adObservable != null) {
                        adObservable.emitList(result);
                    }
                }
            }

            @Override
            public void onAdStatusChanged(String message) {
                getLogger().info("ad status changed. " + message);
            }

            @Override
            public void onContentClick() {
                getLogger().debug("content clicked");
            }

            @Override
            public void onContentImpression() {
                getLogger().debug("content impress");
            }

            @Override
            public void onVideoDownloadFailed() {
                getLogger().error("video download failed");
            }

            @Override
            public void onVideoDownloadSuccess() {
            }
        };
        getLogger().info("sdk new loader. (" + appId + ")");
    }

    // Results are handed to the pending requests in the order the requests were made.
    public AdListObservable pollRequest() {
        AdListObservable request;
        LinkedList linkedList = this.pendingRequests;
        synchronized(linkedList) {
                try {
                    // poll returns null on an empty queue, and any exception is also mapped to
                    // null, so callers only need a null check.
                    request = (AdListObservable)this.pendingRequests.poll();
                } catch (Exception e) {
                    request = null;
                }
            }
        Logger.TagLogger logger = null;
        Boolean isEmpty;
        if (request == null) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        // Reaching here with null means a callback arrived with no request waiting, and the result
        // it carried is dropped.
        if (isEmpty) {
                logger = getLogger();
                logger.warn("request queue is empty");
        }
    
        return request;
    }
    
    public Logger.TagLogger getLogger() {
        // A logger is fetched on every call instead of being cached in a field.
        Logger.TagLogger logger = Logger.tag("ad:baidu");
        Intrinsics.checkNotNullExpressionValue(logger, "VLog.scoped(\"ad:baidu\")");
        return logger;
    }
    
    public  void setFontSize(int scale) {
        CpuLpFontSize fontSize = null;
        // Maps scale 1, 2 or 3 to growing landing-page font sizes; any other value, such as 0 or
        // 5, falls back to EXTRA_LARGE, the same size the manager starts with.
        switch(scale) {
        case 1:
            fontSize = CpuLpFontSize.LARGE;
            break;
        case 2:
            fontSize = CpuLpFontSize.EXTRA_LARGE;
            break;
        case 3:
            fontSize = CpuLpFontSize.XX_LARGE;
            break;
        default:
            fontSize = CpuLpFontSize.EXTRA_LARGE;
        }
    
        this.getManager().setLpFontSize(fontSize);
    }
    
    public  Observable<List<IBasicCPUData>> loadAds(int count) {
        AdListObservable listObservable;
        // The request parameters and the 10000 ms (10 s) timeout are set on the shared manager, so
        // they apply to every load made through it.
        CPUAdRequest.Builder CPUBuilder = new CPUAdRequest.Builder();
        CPUBuilder.setDownloadAppConfirmPolicy(1);
        CPUAdRequest request = CPUBuilder.build();
        this.getManager().setRequestParameter(request);
        this.getManager().setRequestTimeoutMillis(10000);
        {
            listObservable = new AdListObservable();
            NativeCPUManager manager = this.getManager();
            int reqId = this.nextRequestId();
            // The observable is queued before loadAd, so a callback fired at once finds it.
            LinkedList linkedList = this.pendingRequests;
            synchronized(linkedList) {
               this.pendingRequests.add(listObservable);
            }
            // The third argument is passed as true on every call.
            manager.loadAd(reqId, count, true);
            getLogger().debug("request a baidu ad list. #" + listObservable.hashCode());

        }
    
        return (Observable)listObservable;
    }
    
    public int nextRequestId() {
        return ++this.requestCount;
    }
    
    public NativeCPUManager getManager() {
         return (NativeCPUManager)this.manager.getValue();
    }
    
    public static final Context getContext(BaiduFeedLoader $this) {
        return $this.context;
    }
    
    /**
     * Polls, so each call removes the request it returns.
     */
    public static final AdListObservable getPendingRequest(BaiduFeedLoader $this) {
        return $this.pollRequest();
    }
    
    public static final NativeCPUManager.CPUAdListener getAdListener(BaiduFeedLoader $this) {
        return $this.adListener;
    }
    
    public static final String getAppId(BaiduFeedLoader $this) {
        return $this.appId;
    }

    /**
     * Cold single-subscriber Observable whose value comes from outside through emitList or
     * emitError; only the most recent subscriber's emitter is kept.
     */
    public static final class AdListObservable extends Observable<List<? extends IBasicCPUData>> {
        public ListEmitter listener;
    
        public  void emitList(List<? extends IBasicCPUData> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            // If nothing has subscribed yet, or the subscriber has disposed, listener is null or
            // disposed and the list is not delivered.
            if (this.isActive()) {
                ListEmitter it = this.listener;
                if (it != null) {
                    Observer observer = it.getObserver();
                    if (observer != null) {
                            observer.onNext(list);
                            // onComplete follows straight after onNext, so each request yields at
                            // most one list.
                            observer.onComplete();
                    }
                }
            }
        }

        @Override
        public void subscribeActual(Observer<? super List<? extends IBasicCPUData>> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            AdListObservable.ListEmitter it = new AdListObservable.ListEmitter(observer);
            // onSubscribe is called before listener is stored, which lets a subscriber dispose at
            // once so that isActive already reports false.
            observer.onSubscribe(it);
            this.listener = it;
            it.run();
        }

        public  boolean isActive() {
            return this.listener != null && !this.listener.isDisposed();
        }
    
        public  void emitError(Throwable t) {
            Intrinsics.checkNotNullParameter(t, "t");
            if (this.isActive()) {
                ListEmitter it = this.listener;
                if (it != null) {
                   Observer observer = it.getObserver();
                   if (observer != null) {
                               observer.onError(t);
                   }
                }
            }
        }

    /**
     * Used only as the disposable tracked by isActive; MainThreadDisposable runs onDispose on the
     * main thread, and it is empty here.
     */
    public final class ListEmitter extends MainThreadDisposable implements Runnable {
        public final Observer<? super List<? extends IBasicCPUData>> observer;

        @Override
        public void onDispose() {
        }

        public ListEmitter(Observer<? super List<? extends IBasicCPUData>> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.observer = observer;
        }

        public final Observer<? super List<? extends IBasicCPUData>> getObserver() {
            return this.observer;
        }

        // Nothing to start here; results are pushed in from the ad listener.
        @Override
        public void run() {
        }
    }

    }

}
