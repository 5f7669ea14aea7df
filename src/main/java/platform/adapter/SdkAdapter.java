/*
 * Implements AppSdk by forwarding calls to the SdkManager singleton, the AdapterHost configurator
 * and static Utils getters, and wraps config objects in wrapper types. Configurator status changes
 * and buy-channel updates reach callers through two AtomicReference slots. Each slot is filled by
 * compareAndSet(null, ...), so it keeps only the first value registered. The change listener can
 * be set before or after init, but any status reported while the slot is empty is dropped. The
 * string provider is built lazily, on the first getStringProvider call.
 */
package platform.adapter;

import android.app.Activity;
import android.content.Context;

import app.platform.adapter.AdapterHost;
import app.platform.adapter.impl.wrapper.TrackerSdkWrapper;
import app.platform.adapter.impl.wrapper.XmlConfigWrapper;
import app.sdk.api.AppSdk;
import app.sdk.api.EventTracker;
import app.sdk.api.FlagChecker;
import app.sdk.api.StringProvider;
import app.sdk.api.core.config.AbstractAdRender;
import app.sdk.api.core.config.AdStatusSwitchMap;
import app.sdk.api.core.config.Registry;
import app.sdk.bridge.ConfigType;
import app.sdk.bridge.ResultStatus;
import app.sdk.bridge.SdkBridge;
import app.sdk.bridge.SdkManager;
import app.config.TrackerSdk;
import app.config.XmlConfigParser;

import com.brilavan.core.kinetic.common.param.Utils;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * SDK adapter that bridges internal services with the public AppSdk API.
 */
public final class SdkAdapter implements AppSdk {

    /**
     * LazyKt.lazy without a mode synchronizes initialization, so at most one StringProviderImpl is
     * created per adapter, even under concurrent first access.
     */
    public final Lazy managerLazy = LazyKt.lazy(ManagerSupplier.INSTANCE);
    /**
     * Stays null until setOnChangeListener runs, and no shown code clears it afterwards.
     */
    public final AtomicReference<OnChangeListener> initCallbackRef = new AtomicReference<>();
    /**
     * Set by the first requestChannelInfo call, and nothing shown ever resets it. InitCallback
     * reads it to deliver channel updates.
     */
    public final AtomicReference<ChannelCallback> listenerRef = new AtomicReference<>();
    public final EventTracker codeHelper = new TrackManagerTracker();
    public final ErrorCodeChecker errorCodeChecker = new ErrorCodeChecker();

    /**
     * The cast is needed because the Lazy field is declared without a type argument.
     */
    public final StringProviderImpl getLazyManager() { return (StringProviderImpl) managerLazy.getValue(); }

    @Override
    public void init(Context context) {
        // The listener is added before attach, so any status the configurator reports during
        // attach already reaches it.
        AdapterHost.instance.getConfigurator().addListener(new SdkManager.StatusListener() {
            @Override
            public final void onStatusChanged(ConfigType configType, ResultStatus resultStatus) {
                OnChangeListener onChangeListener;
                // The event is dropped if the type or status is null or if no listener is set yet.
                // Otherwise both values are turned into int codes by StatusCodes before delivery.
                if (configType != null && resultStatus != null && (onChangeListener = initCallbackRef.get()) != null) {
                    onChangeListener.onChanged(
                            StatusCodes.getConfigCode(configType),
                            StatusCodes.getResultCode(resultStatus)
                    );
                }
            }
        });
        AdapterHost.instance.getConfigurator().attach(context);
    }

    @Override
    public AdStatusSwitchMap getTabBinding() {
        XmlConfigParser configParser = getCoreManager().getMmConfig();
        // A missing config gives null instead of an empty wrapper, so callers must null-check the
        // result.
        return configParser != null ? new XmlConfigWrapper(configParser) : null;
    }

    @Override
    public AbstractAdRender getTabItemBase() {
        TrackerSdk trackerSdk = getCoreManager().getAdConfig();
        return trackerSdk != null ? new TrackerSdkWrapper(trackerSdk) : null;
    }

    @Override
    public int getRetryCount() { return StatusCodes.getConfigCode(ConfigType.CTYPE_AD); }

    @Override
    public int getPlatformId() { return StatusCodes.getConfigCode(ConfigType.CTYPE_XYX); }

    @Override
    public FlagChecker getFlagChecker() { return errorCodeChecker; }

    @Override
    public void setOnChangeListener(OnChangeListener listener) {
        // Only the first non-null listener is kept. Later calls, even with a different listener,
        // change nothing and report nothing.
        initCallbackRef.compareAndSet(null, listener);
    }

    @Override
    public void attachActivity(Activity activity) {
        // The dispatch happens only when the configurator settings report enabled; otherwise the
        // call has no effect.
        if (AdapterHost.instance.getConfigurator().getSettings().isEnabled()) SdkBridge.dispatchActivityPause(activity);
    }

    @Override
    public String getBuildType() { return null; }

    @Override
    public int getVersionCode() { return StatusCodes.getConfigCode(ConfigType.CTYPE_GAME); }

    @Override
    public int getTimeoutMs() { return StatusCodes.getConfigCode(ConfigType.CTYPE_MM); }

    @Override
    public void release() { }

    public final SdkManager getCoreManager() {
        SdkManager manager = SdkManager.get();
        return manager;
    }

    @Override
    public String getProductName() {
        SdkManager manager = getCoreManager();
        String name = manager.getGameConfig();
        return name == null ? null : name;
    }

    @Override
    public Registry getRegistry() { return null; }

    @Override
    public String getUserName() {
        String prjid = Utils.get_prjid();
        return prjid;
    }

    @Override
    public String getDeviceId() {
        String imei = Utils.get_fixImei();
        // A missing IMEI becomes an empty string, while the other Utils getters here return
        // whatever value they get.
        return imei == null ? "" : imei;
    }

    @Override
    public String getPackageName() {
        String pkgName = Utils.get_package_name();
        return pkgName;
    }

    @Override
    public String getSdkKey() {
        String lsName = Utils.get_lsn();
        return lsName;
    }

    @Override
    public void refreshConfig() { getCoreManager().updateMMChannel(); }

    @Override
    public void clearState() { }

    @Override
    public AppSdk.ChannelInfo getChannelInfo() {
        // The channels are stored exactly as Utils returns them, and requestChannelInfo relies on
        // isComplete of this object to decide whether to answer at once.
        AppSdk.ChannelInfo info = new AppSdk.ChannelInfo();
        String channel1 = Utils.getBuyChannel();
        info.setChannel1(channel1);
        String channel2 = Utils.getBuyChannel2();
        info.setChannel2(channel2);
        return info;
    }

    @Override
    public void prepare() { getCoreManager().updateAdConfig(); }

    @Override
    public String getAppId() {
        String appid = Utils.get_appid();
        return appid;
    }

    @Override
    public String getAppVersion() {
        String appVersion = Utils.get_app_ver();
        return appVersion;
    }

    @Override
    public String getRegion() {
        String appKey = Utils.get_appkey();
        return appKey;
    }

    @Override
    public String getChannel() {
        String channel = Utils.getChannel();
        return channel;
    }

    @Override
    public String getAccountId() {
        String oaId = Utils.get_oaid();
        return oaId;
    }

    @Override
    public String getAppName() {
        String appname = Utils.get_appname();
        return appname;
    }

    @Override
    public void requestChannelInfo(ChannelCallback cb) {
        // Only the call that fills the empty slot registers InitCallback with SdkManager. Example:
        // A is requested first, so A is stored and the listener is registered; a later request
        // with B leaves A stored and registers nothing.
        if (listenerRef.compareAndSet(null, cb)) SdkManager.get().setBuyChannelListener(new InitCallback());
        AppSdk.ChannelInfo currentSdkRegistry = getChannelInfo();
        // If the info is already complete, the caller is answered now. The stored callback is
        // notified first when it is a different object, then cb. Example: with A stored, a call
        // with B notifies A and then B, while a repeat call with A notifies A once. If the info is
        // incomplete, nothing is delivered now, and later updates go only to the stored callback.
        if (currentSdkRegistry.isComplete()) {
            ChannelCallback initialCallback = listenerRef.get();
            if (initialCallback != null && !initialCallback.equals(cb)) {
                initialCallback.onChannelInfo(currentSdkRegistry);
            }
            cb.onChannelInfo(currentSdkRegistry);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (AdapterHost.instance.getConfigurator().getSettings().isEnabled()) SdkBridge.dispatchActivityCreate(activity);
    }

    @Override
    public AbstractAdRender findModule(String xmlText) {
        TrackerSdk trackerSdk = TrackerSdk.parse(xmlText);
        // Each call parses the given text again and returns a new wrapper.
        return new TrackerSdkWrapper(trackerSdk);
    }

    @Override
    public EventTracker getEventTracker() { return codeHelper; }

    @Override
    public String getSessionId() {
        String sessionId = "";
        // An exception from get_c_lsn is swallowed, and the empty string that remains triggers the
        // fallback below.
        try {
            sessionId = Utils.get_c_lsn();
        } catch (Exception ignore) { }

        // Fall back to the plain lsn when no c_lsn is available.
        if ((sessionId == null || sessionId.length() == 0 ? 1 : 0) != 0) {
            // Example: get_c_lsn returns null, returns "", or throws. In each case the value from
            // get_lsn is returned instead.
            sessionId = Utils.get_lsn();
        }

        return sessionId;
    }

    @Override
    public StringProvider getStringProvider() { return getLazyManager(); }

    @Override
    public void onActivityPaused(Activity activity) {
        if (AdapterHost.instance.getConfigurator().getSettings().isEnabled()) SdkBridge.dispatchActivityResume(activity);
    }

    /**
     * Forwards every buy-channel update from SdkManager to whatever callback is in listenerRef. It
     * does nothing while that slot is empty.
     */
    public final class InitCallback implements SdkManager.ChannelCallback {
        @Override
        public void onBuyChannel(String one, String two) {
            AppSdk.ChannelInfo info = new AppSdk.ChannelInfo();
            // Missing channels become empty strings, unlike getChannelInfo, which passes the raw
            // values through.
            info.setChannel1(one != null ? one : "");
            info.setChannel2(two != null ? two : "");
            ChannelCallback currentCb = listenerRef.get();
            // The info is sent without an isComplete check, so a partial update with empty strings
            // still reaches the callback.
            if (currentCb != null) currentCb.onChannelInfo(info);
        }
    }
}
