/*
 * Coordinates ad adapters for an Android app: when the base context is attached, it reads adapter
 * class names from XML assets under "wbADFiles", creates each adapter by reflection, and forwards
 * application and activity lifecycle callbacks to every adapter that initialised. Requests arrive
 * as JSON strings. loadAD registers an AdItem by id in adParams, and later open, close and check
 * calls look that item up by its "id" key, merge the new parameters into it, and send the work,
 * mostly on the main thread, to the adapter whose name matches the item's agent. Native data
 * delivered while loading is cached per ad id in nativeDataCache. The message, banner and plaque
 * paths use that cache to draw the ad here instead of asking the adapter. Views go into
 * FrameLayout containers that are created lazily for each activity and keyed by ad type, and
 * attachBaseContext must run first because it fills adapterNames and adapters.
 */
package ad.sdk.manager.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.brilavan.ad.common.ADManager;
import com.brilavan.ad.common.BaseAdapter;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.kinetic.jni.ADNative;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.sdk.bridge.SdkManager;
import app.utils.HandlerUtils;
import app.utils.LogUtils;
import app.utils.MainThreadUtils;

import ad.nativeview.MixNativeBannerView;
import ad.nativeview.NativeAdRenderer;
import ad.nativeview.NativePlaqueView;
import ad.nativeview.PlaqueNativeData;

import ad.sdk.base.common.manager.AdManagerBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The instance used by callbacks is fetched through getSdkInstance; the public fields below are
 * shared between the entry points, the static helpers and the anonymous callbacks.
 */
public final class AdSdkManager extends AdManagerBase {

    /**
     * Static and cleared on every loadAdConfigs call, so it holds only the names from the latest
     * asset scan, each once, in asset listing order.
     */
    public static final List<String> adapterNames = new ArrayList();
    /**
     * The plaque view most recently opened by openAd's message-plaque path; its close listener
     * sets this back to null, and closeAdInternal closes whatever is here.
     */
    public NativePlaqueView plaqueAd;

    /**
     * Outer key is the String form of an activity's hashCode; inner key is an ad type such as
     * "banner". The outer entry is dropped in onActivityPause once that activity is finishing.
     */
    public HashMap<String, HashMap<String, FrameLayout>> containerLayouts;
    /**
     * Banner views keyed by ad id and reused on every later banner open of the same id;
     * closeAdInternal dismisses them but leaves them in the map.
     */
    public HashMap<Integer, MixNativeBannerView> nativeAdHolders;
    public Application application;
    public List<BaseAdapter> adapters;
    public Activity currentActivity;
    /**
     * Activity that was current when a banner was last opened; isBannerActivityChanged compares it
     * with currentActivity.
     */
    public Activity bannerActivity;
    /**
     * Items registered by loadAD, keyed by id; a later load with the same id replaces the earlier
     * item.
     */
    public HashMap<Integer, AdItem> adParams;
    /**
     * Filled by the onAdData listener installed in loadAD; an entry is removed after any open
     * attempt that reaches an adapter and in onOpenResult.
     */
    public SparseArray<NativeData> nativeDataCache;

    public AdSdkManager() {
        new Handler(Looper.getMainLooper());
        containerLayouts = new HashMap();
        nativeAdHolders = new HashMap();
        application = null;
        adapters = new ArrayList();
        currentActivity = null;
        bannerActivity = null;
        adParams = new HashMap();
        nativeDataCache = new SparseArray<>();
    }


    /**
     * Returns its argument so it can be used inline; the plaque close listener calls it with null
     * to clear the field.
     */
    public static NativePlaqueView setPlaqueAd(AdSdkManager manager, NativePlaqueView plaqueAd) {
        manager.plaqueAd = plaqueAd;
        return plaqueAd;
    }

    /**
     * These static helpers give the anonymous classes below access to the manager's lookup and
     * cache.
     */
    public static BaseAdapter findAdapterByName(AdSdkManager manager, String adapterName) {
        return manager.findAdapter(adapterName);
    }

    public static SparseArray getNativeDataCache(AdSdkManager manager) {
        return manager.nativeDataCache;
    }

    /**
     * Stores the activity before resuming adapters, so container lookups and default ActivityHost
     * callbacks made afterwards use it; every non-null adapter is resumed in load order.
     */
    @Override
    public void onActivityResume(Activity activity) {
        currentActivity = activity;
        LogUtils.logInfo("ADDefine", "activityOnResume   ------------   mActivity = " + currentActivity);
        Iterator iterator = adapters.iterator();
        while (iterator.hasNext()) {
            BaseAdapter adapter = (BaseAdapter) iterator.next();
            if (adapter != null) {
                adapter.onResume();
            }
        }
    }

    @Override
    public void onActivityPause(Activity activity) {
        // Containers are dropped only for a finishing activity, so an activity that is merely
        // paused keeps its layouts. The key format matches the one built in getContainerLayout.
        if (activity != null && activity.isFinishing()) {
            containerLayouts.remove("" + activity.hashCode());
        }
        Iterator iterator = adapters.iterator();
        while (iterator.hasNext()) {
            BaseAdapter adapter = (BaseAdapter) iterator.next();
            if (adapter != null) {
                adapter.onPause();
            }
        }
    }

    /**
     * The order matters: loadAdapters iterates adapterNames, which loadAdConfigs fills. Adapter
     * init receives currentActivity, which is still null here unless setCurrentActivity was called
     * beforehand.
     */
    @Override
    public void attachBaseContext(Application application, Context context) {
        this.application = application;
        loadAdConfigs();
        loadAdapters();
        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); ++i) {
                adapters.get(i).applicationAttachBaseContext(application, context);
            }
        }

    }

    /**
     * Forwards to every loaded adapter; the list is empty if attachBaseContext has not run.
     */
    @Override
    public void onApplicationCreate(Application application) {
        this.application = application;
        if (adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); ++i) {
                adapters.get(i).applicationOnCreate(application);
            }
        }
    }

    /**
     * Parses each asset ending in ".xml" and keeps the text of the first "adaptername" element
     * found anywhere under the root, skipping names already listed. For example, two files that
     * both name the same class give one entry. An IO or parse exception is printed and ends the
     * whole scan, so files after the failing one are not read, while names gathered before it
     * stay.
     */
    public void loadAdConfigs() {
        adapterNames.clear();

        try {
            String[] adFiles = application.getAssets().list("wbADFiles");
            if (adFiles != null && adFiles.length > 0) {
                for (String fileName : adFiles) {
                    if (fileName.endsWith(".xml")) {
                        InputStream stream = application.getAssets().open("wbADFiles/" + fileName);
                        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
                        Element documentElement = document.getDocumentElement();
                        if (documentElement != null) {
                            NodeList nodes = documentElement.getElementsByTagName("adaptername");
                            Element element;
                            // A file without an adaptername element adds nothing; any further
                            // adaptername elements in the same file are ignored.
                            if ((element = (Element) nodes.item(0)) != null && !adapterNames.contains(element.getTextContent())) {
                                adapterNames.add(element.getTextContent());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the fully qualified class name through this class's loader and instantiates it only if
     * it is a BaseAdapter subtype. The adapter is kept only when init returns true. Any failure,
     * such as a missing class or no accessible no-argument constructor, is printed and skipped, so
     * the remaining adapters still load.
     */
    public final void loadAdapterClass(String adapterName) {
        if (adapterName != null) {
            ClassLoader loader = AdSdkManager.class.getClassLoader();
            try {
                assert loader != null;
                Class<BaseAdapter> baseAdapterClass = BaseAdapter.class;
                Class<?> adapterClass = loader.loadClass(adapterName);
                if (baseAdapterClass.isAssignableFrom(adapterClass)) {
                    BaseAdapter adapter = (BaseAdapter) adapterClass.newInstance();
                    if (adapter.init(currentActivity)) {
                        adapters.add(adapter);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adapters are added in adapterNames order; since findAdapter returns the first match, this
     * order decides which adapter wins when two report the same name.
     */
    public final void loadAdapters() {
        Iterator iterator = adapterNames.iterator();
        while (iterator.hasNext()) {
            String adapterName = (String) iterator.next();
            loadAdapterClass(adapterName);
        }
    }

    @Override
    public Activity getCurrentActivity() {
        LogUtils.logInfo("ADDefine", "getCurrentActivity   ------------   mActivity = " + currentActivity);
        return currentActivity;
    }

    @Override
    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * If the JSON does not parse into an item, nothing happens. The item is stored before the
     * main-thread work so that getAdParam and the JSON lookups find it at once. An agent with no
     * matching adapter is reported to the item as an error.
     */
    @Override
    public void loadAD(String str) {
        final AdItem adItem = new AdItem();
        if (adItem.loadFromJson(str)) {
            adParams.put(adItem.getId(), adItem);
            synchronized (this) {
                MainThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String agent = adItem.getAgent();
                        BaseAdapter adapter = findAdapterByName(AdSdkManager.this, agent);
                        if (adapter != null) {
                            // Only these types get the caching listener. For example, "natPlaque"
                            // contains "nat" and gets it, while "banner" does not; the cached data
                            // is what openAd later draws for message, banner and plaque ads.
                            if (adItem.getType().equals("msg") || adItem.getType().equals("yuans") || adItem.getType().contains("nat")) {
                                adItem.setEventListener(new AdItem.EventListener() {
                                    @Override
                                    public void onAdData(NativeData nativeData) {
                                        //缓存 NativeData
                                        getNativeDataCache(AdSdkManager.this).put(adItem.getId(), nativeData);
                                        LogUtils.logInfo("ADDefine", " onDataLoadSuccess  id : " + adItem.getId());
                                    }

                                    @Override
                                    public void onEvent(String event, String detail) {

                                    }

                                });
                            }
                            adItem.accumulatePauseTime();
                            // The load is only handed to the adapter here; native data arrives
                            // later through the listener, not as a return value.
                            adapter.loadAD(adItem);
                            TrackHelper.getInstance().trackLoad(adItem.getType());
                        } else {
                            adItem.onError("", "not find this platform : " + agent);
                            LogUtils.logInfo("ADDefine", "loadAD   not find this platform : " + agent);
                        }

                    }
                });
            }
        }
    }

    /**
     * Reports the registered item's pause time as its state; unknown or negative ids give 0.
     */
    @Override
    public int getAdState(int adId) {
        AdItem adParam = getAdParam(adId);
        return null != adParam ? adParam.getPauseTime() : 0;
    }

    /**
     * The whole parsed map becomes the item's params, and a missing or unregistered "id" makes the
     * call do nothing. The host resolves the activity when the callback runs, not when the request
     * is made, and places views through addViewToContainer under the type the adapter supplies.
     */
    @Override
    public void openAdByJson(String json) {
        HashMap hashMap = parseJsonToMap(json);
        final AdItem adParam = getAdParamFromMap(hashMap);
        if (adParam != null) {
            adParam.setParams(hashMap);
            synchronized (this) {
                MainThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        AdSdkManager.this.openAd(adParam, new ActivityHost() {
                            @Override
                            public Activity getActivity() {
                                return AdSdkManager.this.getCurrentActivity();
                            }

                            @Override
                            public void onViewEvent(View view, String adType) {
                                if (null != adParam && (adParam.getType().equals("icon") || adParam.getType()
                                        .equals("minivideo") || adParam.getOpenType().equals("icon"))) {
                                    adParam.onShown();
                                }
                                AdSdkManager.getSdkInstance().addViewToContainer(view, adType);
                            }

                        });
                    }
                });
            }
        }

    }

    /**
     * Works on the registered item with the same id, after copying the passed item's parameters
     * into it. Returns false for an unregistered id, for a "msg" open type without native data, or
     * when no adapter matches the agent. Every other path returns true, including a banner-message
     * open that found no cached data.
     */
    @Override
    public boolean openAd(AdItem adParam, ActivityHost activityHost) {
        final AdItem adItem = getAdParam(adParam.getId());
        if (adItem != null) {
            adItem.copyParams(adParam);
            String adAgent = adItem.getAgent();
            // The "msg" open type never uses the adapter. The native data is found by position
            // name, and if that position is already open it is closed in both the renderer and
            // ADManager first, so a reopen replaces the old message instead of stacking a second
            // one.
            if (adItem.getOpenType().equalsIgnoreCase("msg")) {
                String adPosition = adItem.getPositionName();
                NativeData nativeData = getSdkInstance().getNativeAdByPosition(adPosition);
                if (ADNative.isAdOpen(adPosition) && null != nativeData) {
                    NativeAdRenderer.getInstance().closeMsgById(adPosition);
                    ADManager.getInstance().closeAD(adPosition);
                }
                if (null != nativeData) {
                    // The width, height, x and y params must be integer strings; Integer.parseInt
                    // throws otherwise, and the exception leaves this method.
                    NativeAdRenderer.getInstance().openMsg(nativeData, Integer.parseInt(adParam.getString("width")), Integer
                            .parseInt(adParam.getString("height")), Integer.parseInt(adParam.getString("x")), Integer.parseInt(adParam.getString("y")));
                    return true;
                } else {
                    LogUtils.logError("SDKManager", "--原生广告打开失败--");
                    return false;
                }
            } else {
                BaseAdapter adapter = findAdapter(adAgent);
                LogUtils.logError("SDKManager", "openType:" + adItem.getOpenType() + "," + "type:" + adItem.getType() + "");
                if (adapter != null) {
                    LogUtils.logError("SDKManager", "openAD:   1 ");
                    if (adItem.getOpenType().equalsIgnoreCase("banner")) {
                        bannerActivity = currentActivity;
                    }
                    LogUtils.logError("SDKManager", "openAD:   getOpenType " + adItem.getOpenType() + "");
                    LogUtils.logError("SDKManager", "openAD:   getId " + adItem.getId() + "");
                    // Message ads opened as banners are drawn by a MixNativeBannerView from the
                    // cached native data. The view is created once per id using SdkManager's
                    // context and reused afterwards, and a default host is supplied when the
                    // caller passed none.
                    if (adItem.getOpenType().equalsIgnoreCase("banner") && adItem.getType().equalsIgnoreCase("msg")) {
                        PlaqueNativeData plaqueNativeData = (PlaqueNativeData) getNativeData(adItem);
                        if (null != plaqueNativeData) {
                            adItem.markSelfShow();
                            adItem.prepareShow();
                            MixNativeBannerView nativeAdView;
                            if (nativeAdHolders.containsKey(adItem.getId())) {
                                nativeAdView = nativeAdHolders.get(adItem.getId());
                            } else {
                                Context context = SdkManager.get().getContext();
                                LogUtils.logError("SDKManager", "context:" + context);
                                nativeAdView = new MixNativeBannerView(context);
                                nativeAdHolders.put(adItem.getId(), nativeAdView);
                            }

                            if (activityHost == null) {
                                activityHost = new ActivityHost() {
                                    @Override
                                    public Activity getActivity() {
                                        return AdSdkManager.this.getCurrentActivity();
                                    }

                                    @Override
                                    public void onViewEvent(View view, String adType) {
                                        if (null != adItem && (adItem.getType().equals("icon") || adItem.getType().equals("minivideo") || adItem
                                                .getOpenType().equals("icon"))) {
                                            adItem.onShown();
                                        }
                                        getSdkInstance().addViewToContainer(view, adType);
                                    }

                                };
                            }
                            nativeAdView.showAd(plaqueNativeData, activityHost);
                            // The cached data is consumed by this show, so the next open of this
                            // id needs a new load.
                            nativeDataCache.remove(adItem.getId());
                            return true;
                        }
                    } else if (TextUtils.equals(adParam.getType(), "msg") && TextUtils.equals(adItem.getOpenType(), "plaque")) {
                        adItem.markSelfShow();
                        adItem.prepareShow();
                        setPlaqueAd(this, new NativePlaqueView(SdkManager.get().getActivity(), nativeDataCache.get(adItem.getId()), new NativePlaqueView.PlaqueCloseListener() {
                            @Override
                            public void onClose() {
                                setPlaqueAd(AdSdkManager.this, null);
                            }
                        }));
                        plaqueAd.showPlaque();
                    } else {
                        adItem.markSelfShow();
                        adItem.prepareShow();

                        if (activityHost != null) {
                            adapter.openAD(adItem, activityHost);
                        } else {
                            adapter.openAD(adItem, new ActivityHost() {
                                @Override
                                public Activity getActivity() {
                                    return AdSdkManager.this.getCurrentActivity();
                                }

                                @Override
                                public void onViewEvent(View view, String adType) {
                                    if (null != adItem && (adItem.getType().equals("icon") || adItem.getType().equals("minivideo") || adItem
                                            .getOpenType().equals("icon"))) {
                                        adItem.onShown();
                                    }
                                    getSdkInstance().addViewToContainer(view, adType);
                                }
                            });
                        }
                    }

                    // Reached by every path that found an adapter except the banner-message path
                    // that already returned, so the cache entry never outlives an open attempt.
                    nativeDataCache.remove(adItem.getId());
                    return true;
                } else {
                    adItem.reportError("", "not find this platform : " + adAgent);
                    LogUtils.logInfo("ADDefine", "openAD  not find this platform : " + adAgent);
                    nativeDataCache.remove(adItem.getId());
                }
            }

        }
        return false;
    }

    /**
     * 关闭广告
     */
    @Override
    public void closeAdByJson(String json) {
        HashMap hashMap = parseJsonToMap(json);
        final AdItem adParam = getAdParamFromMap(hashMap);
        if (adParam != null) {
            synchronized (this) {
                MainThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        closeAdInternal(adParam);
                    }
                });
            }
        }
    }


    /**
     * Merges the new parameters into the registered item, then closes any message renderer at the
     * item's position whatever its type. Next it dismisses a banner holder for "msg" items and
     * finally closes either the plaque view or the adapter's ad. If the id is unregistered,
     * nothing is done.
     */
    public void closeAdInternal(AdItem adParam) {
        LogUtils.logInfo("ADDefine", "closeAD   adParam = " + adParam);
        AdItem adItem = getAdParam(adParam.getId());
        if (null != adItem) {
            adItem.copyParams(adParam);
            String adPlatform = adItem.getAgent();
            NativeAdRenderer.getInstance().closeMsgById(adParam.getPositionName());
            BaseAdapter adapter = findAdapter(adPlatform);
            LogUtils.logInfo("ADDefine", "closeAD   platform : " + adPlatform + "  " + "positionName = " + adParam.getPositionName() + " type = " + adParam
                    .getType() + " openType = " + adParam.getOpenType());
            if (adItem.getType().equalsIgnoreCase("msg") && adItem.getType().equalsIgnoreCase("msg") && nativeAdHolders.containsKey(adItem.getId())) {
                // The view stays in nativeAdHolders after dismiss so the next banner open of this
                // id reuses it.
                MixNativeBannerView view = nativeAdHolders.get((adParam.getId()));
                if (view != null) {
                    view.dismiss();
                }
            }
            if (adapter != null) {
                // "natPlaque" and the message plaque that openAd shows itself are closed through
                // the plaque view's own close path rather than the adapter.
                if (TextUtils.equals(adParam.getType(), "natPlaque") || TextUtils.equals(adItem.getType(), "msg") && TextUtils.equals(adItem.getOpenType(), "plaque")) {
                    NativePlaqueView plaqueView = plaqueAd;
                    if (null != plaqueView) {
                        plaqueView.onCloseClicked();
                    }
                } else {
                    adapter.closeAD(adItem);
                }
            } else {
                LogUtils.logInfo("ADDefine", "closeAD  not find this platform : " + adPlatform);
            }
        }
    }

    /**
     * Linear, case-insensitive match on the adapter's reported name. For example, "Foo" finds an
     * adapter named "foo", while a null name matches nothing and yields null.
     */
    public final BaseAdapter findAdapter(String adapterName) {
        Iterator iterator = adapters.iterator();
        while (iterator.hasNext()) {
            BaseAdapter adapter = (BaseAdapter) iterator.next();
            if (adapter != null && adapter.getName().equalsIgnoreCase(adapterName)) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * Negative ids are treated as absent without a map lookup.
     */
    public final AdItem getAdParam(int id) {
        return id < 0 ? null : adParams.get(id);
    }

    /**
     * Builds a fresh item from the JSON rather than using the registered one, drops the native
     * cache for its id, and passes the item and result on to ADManager.oOO0OO0.
     */
    @Override
    public void onOpenResult(String json, int result) {
        LogUtils.logInfo("ADDefine", "openResult --  " + json);
        AdItem adParam = new AdItem(parseJsonToMap(json));
        //移除原生广告缓存
        nativeDataCache.remove(adParam.getId());
        ADManager.getInstance().oOO0OO0(adParam, result);
    }

    /**
     * Returns true as soon as the load is posted, before the adapter has run; an unknown platform
     * returns false and posts nothing.
     */
    @Override
    public boolean loadAdSource(ForegroundCheck param) {
        final BaseAdapter adapter = findAdapter(param.getPlatform());
        if (adapter != null) {
            HandlerUtils.postToMainHandler(new Runnable() {
                @Override
                public void run() {
                    adapter.loadAdSource(param);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Routes the registered item to the adapter's checkAD on the main thread; the adapter's
     * closeAD is not called here.
     */
    @Override
    public void closeAD2(String json) {
        HashMap hashMap = parseJsonToMap(json);
        final AdItem adParam = getAdParamFromMap(hashMap);
        if (adParam != null) {
            synchronized (this) {
                MainThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String adPlatform = adParam.getAgent();
                        BaseAdapter adapter = findAdapterByName(AdSdkManager.this, adPlatform);
                        if (adapter != null) {
                            adapter.checkAD(adParam);
                        } else {
                            LogUtils.logInfo("ADDefine", "closeAD  not find this platform : " + adPlatform);
                        }
                    }
                });
            }
        }
    }

    /**
     * The "id" value must be a decimal integer string, or parseInt throws NumberFormatException.
     * An id that was never loaded gives null.
     */
    public final AdItem getAdParamFromMap(HashMap<String, String> map) {
        if (map == null) {
            return null;
        }
        String id = map.get("id");
        return null == id ? null : adParams.get(Integer.parseInt(id));
    }

    /**
     * The first call for an activity may create its whole container set. hideBanner uses
     * INVISIBLE, so the banner container keeps its place in the layout.
     */
    @Override
    public void showBanner() {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getContainerLayout("banner");
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void hideBanner() {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getContainerLayout("banner");
                if (null != layout) {
                    layout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * The "msg" container is the same layout that is stored under "yuans", so these calls affect
     * both types.
     */
    @Override
    public void showMsgLayout() {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getContainerLayout("msg");
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void hideMsgLayout() {
        MainThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getContainerLayout("msg");
                if (layout != null) {
                    layout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Compares by reference, so it is also true when no banner has been opened yet and an activity
     * is current.
     */
    @Override
    public boolean isBannerActivityChanged() {
        return !(bannerActivity == currentActivity);
    }

    /**
     * Same lookup as getAdParamFromMap, but empty JSON returns null up front; JSON that fails to
     * parse gives an empty map and therefore null.
     */
    @Override
    public AdItem getAdParamByJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            HashMap<String, String> map = parseJsonToMap(json);
            String id = map.get("id");
            return null == id ? null : adParams.get(Integer.parseInt(id));
        }
    }

    @Override
    public Application getApplication() {
        return application;
    }

    public static AdSdkManager getSdkInstance() {
        return (AdSdkManager) getInstance(AdSdkManager.class);
    }

    /**
     * Flattens only the top-level keys, converting each value with getString. For example,
     * {"id":3,"x":"10"} becomes {"id":"3","x":"10"}. JSON that fails to parse is printed and
     * yields an empty map rather than null, so callers can use the result directly.
     */
    public HashMap<String, String> parseJsonToMap(String json) {
        HashMap<String, String> map = new HashMap();

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.names();

                // names() is null for an object without keys
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        map.put(jsonArray.getString(i), jsonObject.getString(jsonArray.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 获取指定name 容器
     */
    public FrameLayout getContainerLayout(String name) {
        String hash = "" + currentActivity.hashCode();
        HashMap<String, FrameLayout> layoutHashMap = containerLayouts.get(hash);
        if (null != layoutHashMap) {
            if (!layoutHashMap.containsKey(name)) {
                FrameLayout layout = new FrameLayout(currentActivity);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                currentActivity.addContentView(layout, params);
                layoutHashMap.put(name, layout);
                containerLayouts.put(hash, layoutHashMap);
                return layout;
            }
        } else {
            HashMap<String, FrameLayout> newMap = new HashMap();

            FrameLayout layout = new FrameLayout(currentActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.gravity = 81;
            currentActivity.addContentView(layout, params);
            newMap.put("icon", layout);
            newMap.put("miniVideo", layout);

            FrameLayout bannerLayout = new FrameLayout(currentActivity);
            FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(-1, -2);
            bannerParams.gravity = 81;
            currentActivity.addContentView(bannerLayout, bannerParams);
            newMap.put("banner", bannerLayout);
            newMap.put("natBanner", bannerLayout);

            FrameLayout msgLayout = new FrameLayout(currentActivity);
            FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(-1, -1);
            msgParams.gravity = 81;
            currentActivity.addContentView(msgLayout, msgParams);
            newMap.put("msg", msgLayout);
            newMap.put("yuans", msgLayout);

            layout = new FrameLayout(currentActivity);
            params = new FrameLayout.LayoutParams(-1, -1);
            currentActivity.addContentView(layout, params);
            newMap.put("splash", layout);
            newMap.put("natSplash", layout);

            containerLayouts.put(hash, newMap);
            return newMap.get(name);
        }
        return layoutHashMap.get(name);

    }

    /**
     * 获取原生广告
     */
    public NativeData getNativeAdByPosition(String positionName) {
        // Asks ADNative for the cached ad JSON of the position, passing zeros for the remaining
        // arguments. A result without an "id" key gives null; otherwise the native data cached
        // under that id is returned.
        HashMap<String, String> adCache =
                parseJsonToMap(ADNative.getADCache(positionName, 0, 0, 0, 0, 0));
        if (adCache.containsKey("id")) {
            return getNativeData(new AdItem(adCache));
        } else {
            LogUtils.logInfo("ADDefine", "getNativeData error :  HashMap is null,PositionName is " + positionName);
            return null;
        }
    }

    /**
     * 获取缓存的NativeData
     */
    public NativeData getNativeData(AdItem param) {
        // Besides the lookup, this copies the caller's parameters into the data's own ADParam, so
        // a renderer sees the latest values. A null param or an id with no cache entry gives null.
        if (null != param) {
            LogUtils.logError("ADDefine", "get id:" + param.getId() + ",name:" + param.getType());
            LogUtils.logError("ADDefine", "nativeDataArray:" + nativeDataCache.toString());
            NativeData nativeData = nativeDataCache.get(param.getId());
            if ((nativeData) != null) {
                nativeData.getADParam().copyParams(param);
            }
            return nativeData;
        } else {
            LogUtils.logInfo("ADDefine", "getNativeData error :  param is null");
            return null;
        }
    }

    /**
     * The icon and miniVideo containers collect views. Every other type clears its container
     * first, so only the newest banner, msg or splash view is shown. If the container lookup
     * returns null, the view is not added.
     */
    @Override
    public void addViewToContainer(View view, String adType) {
        FrameLayout containerLayout = getContainerLayout(adType);
        if (containerLayout != null) {
            if (!"icon".equals(adType) && !"miniVideo".equals(adType)) {
                containerLayout.removeAllViews();
            }
            containerLayout.addView(view);
        }
    }

}
