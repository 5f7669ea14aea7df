/*
 * Reports conversion events to the Tracking SDK according to rules loaded from a remote config
 * that is cached in MmkvStore. init restores persisted online-time counters, starts the config
 * fetch and initialises the SDK. parseEvents sorts each rule into one of three vectors.
 * Online-time rules are polled by a background loop, custom-event rules by trackEvent, and ad
 * rules by event with "dnwx_ad". Every path ends in checkAndReport, which applies the rule's mode
 * and sampling ratio and keeps a per-name count under "reyun_" plus the name. removeExpired reads
 * the same count to drop rules that can no longer fire.
 */
package com.brilavan.track.reyun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.reyun.tracking.sdk.Tracking;
import com.brilavan.core.kinetic.common.param.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import app.sdk.bridge.SdkManager;
import app.config.AppConfig;
import app.core.common.util.http.HttpClient;
import app.core.common.util.http.HttpResponse;
import app.utils.AdRequest;
import app.utils.DeviceInfo;
import app.utils.HashUtils;
import app.utils.LogUtils;
import app.utils.MmkvStore;
import app.core.render.AbstractAdRender;
import app.core.render.rule.AdRule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReYunAgent extends AbstractAdRender {
    /**
     * Counts fetchBuyChannel attempts; from the eighth call on it stops and signals no match with
     * code 3.
     */
    public int retryCount;
    /**
     * Rules of type 2 (eCPM-based) and type 3 (impression-count-based), matched against ad
     * impressions in checkAd.
     */
    public final Vector<AdRule> adEvents = new Vector();
    /**
     * Rules of type 1; the event loop keeps running only while this vector is non-empty.
     */
    public final Vector<AdRule> onlineTimeEvents = new Vector();
    /**
     * Rules of type 4, matched by custom event name in checkCustomerEvent.
     */
    public final Vector<AdRule> customerEvents = new Vector();
    /**
     * Cleared in onDestroy so the event loop thread exits after its current sleep.
     */
    public boolean running = true;
    /**
     * The loop accumulates online time only while this is true; onPause clears it and init,
     * onCreate and onResume set it.
     */
    public boolean inForeground = false;
    /**
     * Set before the SDK call so initSdk runs its body once even though report calls it again;
     * removeExpired also uses it to drop "launch" rules.
     */
    public boolean sdkInitialized = false;
    /**
     * Seconds online in this process only; init resets it and it is not persisted.
     */
    public long onlineTime = 0;
    /**
     * Seconds online across all runs, persisted on every update.
     */
    public long totalOnlineTime = 0;
    /**
     * Seconds online on the launch day; it stops growing once the stored launch date differs from
     * today.
     */
    public long dayTotalOnlineTime = 0;
    /**
     * Milliseconds timestamp where the not-yet-counted interval begins.
     */
    public long sessionStartTime = 0;
    /**
     * Snapshot of the buy channel taken in initSdk; fetchBuyChannel compares the current value
     * against it to detect that a channel arrived.
     */
    public String buyChannel = "";

    /**
     * Static accessor used from the anonymous loop thread.
     */
    public static Vector getOnlineTimeEvents(ReYunAgent agent) {
        return agent.onlineTimeEvents;
    }

    public static String getBuyChannel(ReYunAgent agent) {
        return agent.buyChannel;
    }

    @Override
    public boolean init(Context ctx) {
        LogUtils.logDebug("reyun_skay", " init    ");
        // Only the first run stores a launch date, so isLaunchDay holds only on the calendar day
        // of the first start.
        String launchDate = MmkvStore.getString("launch_date", "");
        if (launchDate.equals("")) {
            MmkvStore.putString("launch_date", todayDate());
        }
        onlineTime = 0;
        // Totals are restored from storage while the per-process counter starts at zero, and the
        // session timer starts now.
        totalOnlineTime = MmkvStore.getLong("reyun_totalOnlineTime", 0);
        dayTotalOnlineTime = MmkvStore.getLong("reyun_dayTotalOnlineTime", 0);
        sessionStartTime = System.currentTimeMillis();
        inForeground = true;
        fetchConfig();
        initSdk();
        Tracking.setDebugMode(true);
        return true;
    }

    public void fetchConfig() {
        String cachedJson = MmkvStore.getString("reyun_dn_cfg", "");
        requestConfig(cachedJson);
        // The cached config is parsed at once, while the request runs. A fresh response is
        // always stored for the next start, but it is parsed now only when there was no cache.
        // This keeps the rule lists from being filled twice.
        parseEvents(cachedJson);
    }

    // Retries repeat only the request, so the cached rules are not parsed again.
    public void requestConfig(final String cachedJson) {
        new Thread() {
            public void run() {
                // A non-zero network state means online; the request waits for a buy channel by
                // retrying every 1.5 s on a fresh thread.
                if (Utils.get_net_state() != 0) {
                    if (TextUtils.isEmpty(Utils.getBuyChannel())) {
                        try {
                            Thread.sleep(1500);
                            requestConfig(cachedJson);
                            return;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // Up to three GET attempts, but only a non-200 status leads to another try;
                    // any 200 response ends the loop whatever its body holds.
                    int retry = 3;
                    String url = "";
                    String json = "";
                    JSONObject data = new JSONObject();
                    try {
                        data.put("appid", Utils.get_appid());
                        data.put("pid", Utils.get_prjid());
                        data.put("cha", Utils.getSubChannel());
                        data.put("buy_id", Utils.getBuyChannel());
                        data.put("buy_act", Utils.getBuyChannel2());
                        json = data.toString();
                        // The request JSON is passed through HashUtils.hashString and sent as the
                        // value query parameter.
                        url = "https://cfg.vendor.example/v2/reyunCfg?value=" + HashUtils.hashString(json);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    while (retry > 0) {
                        retry--;
                        HttpResponse response = new HttpClient().get(url);
                        if (response.getStatusCode() == 200) {
                            try {
                                LogUtils.logInfo("reyun_skay", " body  = " + response.getBody());
                                JSONObject rspJson = new JSONObject(response.getBody());
                                if (rspJson.has("data")) {
                                    JSONArray dataArray = rspJson.getJSONArray("data");
                                    if (dataArray.length() > 0) {
                                        // Only a non-empty data array replaces the cached config.
                                        MmkvStore.putString("reyun_dn_cfg", dataArray.toString());
                                        if (TextUtils.isEmpty(cachedJson)) {
                                            parseEvents(dataArray.toString());
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                                return;
                            }
                        }
                    }
                    return;
                } else if (TextUtils.isEmpty(cachedJson)) {
                    try {
                        Thread.sleep(30000);
                        requestConfig(cachedJson);
                        return;
                    } catch (InterruptedException e4) {
                        e4.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            }
        }.start();
    }

    /**
     * The time types compare a rule's times, in seconds, against different counters: 1 uses the
     * all-runs total, 2 the launch-day total and only on the launch day, 3 this process. For
     * example, times 300 with type 3 matches once onlineTime reaches 300, roughly 60 loop ticks.
     * Each tick matches again, so the rule's mode decides whether it reports more than once.
     */
    public void checkOnlineTimeEvents() {
        LogUtils.logError("reyun_skay", "checkOnlineTimeEvents     timeEvents.size =  " + onlineTimeEvents.size());
        Iterator<AdRule> it = onlineTimeEvents.iterator();
        while (it.hasNext()) {
            AdRule ad = it.next();
            int times = ad.getTimes();
            int timeType = ad.getTimeType();
            LogUtils.logInfo("reyun_skay", "checkOnlineTimeEvents   times = " + times + "  , timeType = " + timeType);
            LogUtils.logInfo("reyun_skay", "checkOnlineTimeEvents   onLineTime = " + onlineTime + "  , dayTotalOnlineTime = " + dayTotalOnlineTime + "  , totalOnlineTime = " + totalOnlineTime);
            if ((timeType == 1 && totalOnlineTime >= ((long) times)) || ((timeType == 2 && isLaunchDay() && dayTotalOnlineTime >= ((long) times)) || (timeType == 3 && onlineTime >= ((long) times)))) {
                checkAndReport(ad.getName(), ad.getMode(), ad.getRatio(), null);
            }
        }
        // Rules already reported under modes 1 or 2, or tied to a launch day that has passed, are
        // pruned here so later ticks skip them.
        if (sdkInitialized) {
            removeExpired(onlineTimeEvents);
        }
    }

    public void updateOnlineTime() {
        // Integer division truncates, so a 4,700 ms interval adds 4 seconds; the timer restarts
        // below either way.
        long duration = (System.currentTimeMillis() - sessionStartTime) / 1000;
        if (duration > 0) {
            onlineTime += duration;
            totalOnlineTime += duration;
            MmkvStore.putLong("reyun_totalOnlineTime", totalOnlineTime);
            // The day total grows only on the launch day; afterwards its stored value stays
            // frozen.
            if (isLaunchDay()) {
                dayTotalOnlineTime += duration;
                MmkvStore.putLong("reyun_dayTotalOnlineTime", dayTotalOnlineTime);
            }
        }
        sessionStartTime = System.currentTimeMillis();
    }

    public void checkCustomerEvent(String event, Map<String, String> map) {
        LogUtils.logInfo("reyun_skay", "checkCustomer     event = " + event);
        // The per-event counter is incremented on every call before matching. A rule with times 3
        // therefore reaches checkAndReport on the third call and on every later one.
        String key = "reyun_customer__" + event;
        int count = MmkvStore.getInt(key, 0) + 1;
        MmkvStore.putInt(key, count);
        // Iterates over a copy so rules appended by the config thread during the loop cannot
        // invalidate the vector's fail-fast iterator.
        Iterator<AdRule> it = new ArrayList<AdRule>(customerEvents).iterator();
        while (it.hasNext()) {
            AdRule rule = it.next();
            if (rule.getCustomEvent().equalsIgnoreCase(event) && count >= rule.getTimes()) {
                checkAndReport(rule.getName(), rule.getMode(), rule.getRatio(), map);
            }
        }
    }

    public void fetchBuyChannel() {
        int i = this.retryCount;
        // Without network it gives up at once with code 2 and does not retry.
        if (i >= 8) {
            SdkManager.get().onBuyChannelNoMatch(3);
            return;
        }
        this.retryCount = i + 1;
        if (Utils.get_net_state() != 0) {
            LogUtils.logDebug("reyun_skay", " getBuyChannel");
            new Thread() {
                public void run() {
                    String url = "";
                    String json = "";
                    JSONObject data = new JSONObject();
                    try {
                        ArrayList<String> imeiList = DeviceInfo.getImeiList(SdkManager.get().getContext());
                        String imei1 = Utils.get_imei();
                        String imei2 = Utils.get_imei();
                        // With two or more IMEIs the first two are sent; otherwise both fields
                        // carry Utils.get_imei().
                        if (imeiList.size() > 1) {
                            imei1 = imeiList.get(0);
                            imei2 = imeiList.get(1);
                        }
                        data.put("appid", Utils.get_appid());
                        data.put("idfa", "");
                        data.put("imei", imei1);
                        data.put("imei2", imei2);
                        data.put("oaid", Utils.get_oaid());
                        data.put("androidid", Utils.get_androidid());
                        data.put("os", Utils.getIsHarmonyOs() == 1 ? "HarmonyOS" : "Android");
                        data.put("model", Build.MODEL);
                        data.put("os_version", Build.VERSION.RELEASE);
                        json = data.toString();
                        url = "https://track.tracker.example/query/channel/v1?value=" + HashUtils.hashString(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.logInfo("reyun_skay", " url  = " + url);
                    HttpResponse response = new HttpClient().get(url);
                    if (response.getStatusCode() == 200) {
                        try {
                            LogUtils.logInfo("reyun_skay", " body  = " + response.getBody());
                            JSONObject rspJson = new JSONObject(response.getBody());
                            if (rspJson.has("msg")) {
                                // The msg field holds JSON as a string, so it is parsed a second
                                // time before channel and campaginId are read.
                                JSONObject msg = new JSONObject(rspJson.getString("msg"));
                                if (msg.has("channel")) {
                                    SdkManager.get().setBuyChannel(msg.getString("channel"), msg.getString("campaginId"), 0);
                                }
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                    // If the buy channel still equals the snapshot from initSdk, nothing arrived,
                    // so it waits 1.2 s and calls again; retryCount bounds this recursion at eight
                    // attempts.
                    if (TextUtils.equals(Utils.getBuyChannel(), ReYunAgent.getBuyChannel(ReYunAgent.this))) {
                        try {
                            Thread.sleep(1200);
                        } catch (InterruptedException e3) {
                            e3.printStackTrace();
                        }
                        ReYunAgent.this.fetchBuyChannel();
                    }
                }
            }.start();
            return;
        }
        SdkManager.get().onBuyChannelNoMatch(2);
    }

    public void initSdk() {
        if (!sdkInitialized) {
            sdkInitialized = true;
            // The app key comes from the manifest meta-data entry "ReYunAppKey".
            String appKey = AdRequest.getMetaData(SdkManager.get().getContext(), "ReYunAppKey");
            Tracking.initWithKeyAndChannelId(SdkManager.get().getApplication(), appKey, Utils.getChannel());
            buyChannel = Utils.getBuyChannel();
            // A buy channel lookup starts only when the channel is missing or "notMatch" and
            // AppConfig has BC mode enabled.
            if (TextUtils.isEmpty(buyChannel) || TextUtils.equals(buyChannel, "notMatch")) {
                if (AppConfig.shared().isBcMode()) {
                    fetchBuyChannel();
                }
            }
        }
    }

    public final String todayDate() {
        // The locale is fixed so the digits stay ASCII, while the time zone is the device default;
        // isLaunchDay compares these strings directly.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }

    /**
     * The modes behave as follows. Mode 4 reports on every call, mode 3 on every call but only on
     * the launch day, mode 1 only the first time and only on the launch day, and mode 2 only the
     * first time on any day. Sampling treats a ratio of 0 or below, or 100 or above, as always;
     * otherwise ratio 30 passes about 30% of calls. Modes 3 and 4 return before the count is
     * written; any other mode value reports nothing.
     */
    public void checkAndReport(String event, int mode, int ratio, Map<String, String> extra) {
        LogUtils.logInfo("reyun_skay", "checkLoop     event =  " + event);
        String key = "reyun_" + event;
        int count = MmkvStore.getInt(key, 0);
        if (mode == 4) {
            if (ratio <= 0 || ratio >= 100 || Math.random() * 100.0 <= ratio) {
                report(event, extra);
            }
            return;
        } else if (mode == 3) {
            if (isLaunchDay() && (ratio <= 0 || ratio >= 100 || Math.random() * 100.0 <= ratio)) {
                report(event, extra);
            }
            return;
        } else if (mode == 1 && count == 0 && isLaunchDay()) {
            if (ratio <= 0 || ratio >= 100 || Math.random() * 100.0 <= ratio) {
                report(event, extra);
            }
        } else if (mode != 2 || count != 0) {
            return;
        } else {
            if (ratio <= 0 || ratio >= 100 || Math.random() * 100.0 <= ratio) {
                report(event, extra);
            }
        }
        // Reached only by modes 1 and 2. The count rises even when sampling skipped the report, so
        // a sampled-out first occurrence is never retried.
        MmkvStore.putInt(key, count + 1);
    }

    /**
     * Each parseEvents call that leaves online-time rules starts its own loop. It ends when
     * running is cleared or pruning empties the vector, checked every 5 s.
     */
    public void startEventLoop() {
        new Thread() {
            public void run() {
                while (ReYunAgent.this.running && ReYunAgent.getOnlineTimeEvents(ReYunAgent.this).size() > 0) {
                    if (ReYunAgent.this.inForeground) {
                        ReYunAgent.this.updateOnlineTime();
                        ReYunAgent.this.checkOnlineTimeEvents();
                    }
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public boolean isLaunchDay() {
        return MmkvStore.getString("launch_date", "").equals(todayDate());
    }

    /**
     * Rules are appended, never replaced. Rules named "launch" are skipped and types outside 1 to
     * 4 are dropped. A JSON error partway keeps the rules parsed so far, and they are still
     * pruned.
     */
    public void parseEvents(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray dataArray = new JSONArray(json);
                if (dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) dataArray.get(i);
                        if (jsonObject != null) {
                            AdRule ad = new AdRule();
                            ad.parse(jsonObject);
                            if (!ad.getName().equals("launch")) {
                                if (ad.getType() == 1) {
                                    onlineTimeEvents.add(ad);
                                } else if (ad.getType() == 4) {
                                    customerEvents.add(ad);
                                } else if (ad.getType() == 2 || ad.getType() == 3) {
                                    adEvents.add(ad);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            removeExpired(onlineTimeEvents);
            removeExpired(customerEvents);
            removeExpired(adEvents);
            if (onlineTimeEvents.size() > 0) {
                startEventLoop();
            }
        }
    }

    @Override  // app.core.render.AbstractAdRender
    public void event(Context ctx, String keyEvent) {
    }

    @Override  // app.core.render.AbstractAdRender
    public void event(Context ctx, String keyEvent, HashMap<String, String> extras) {
        // Only "dnwx_ad" events that carry extras reach checkAd; other keys are ignored.
        if (keyEvent.equals("dnwx_ad")) {
            if (extras != null) {
                LogUtils.logInfo("reyun_skay", "event     eventId = " + keyEvent);
                checkAd(extras);
            }
            return;
        }
    }

    @Override  // app.core.render.AbstractAdRender
    public void event(Context ctx, String keyEvent, String event) {
    }

    @Override  // app.core.render.AbstractAdRender
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override  // app.core.render.AbstractAdRender
    public void onCreate(Activity activity) {
        inForeground = true;
    }

    @Override  // app.core.render.AbstractAdRender
    public void onDestroy(Activity activity) {
        // Stops the event loop and shuts the SDK down.
        running = false;
        Tracking.exitSdk();
    }

    @Override  // app.core.render.AbstractAdRender
    public void onPause(Activity activity) {
        // Flushes the current interval before leaving the foreground so it is counted.
        updateOnlineTime();
        inForeground = false;
    }

    @Override  // app.core.render.AbstractAdRender
    public void onResume(Activity activity) {
        // Restarts the timer so time spent in the background is not counted.
        sessionStartTime = System.currentTimeMillis();
        inForeground = true;
    }

    @Override  // app.core.render.AbstractAdRender
    public void pay(double totalPrice, double price, int qty) {
        // The order id is the current milliseconds plus 455, the currency is fixed to CNY and only
        // the total price is sent.
        Tracking.setPayment(String.valueOf(System.currentTimeMillis() + 455), "", "CNY", (float) totalPrice);
    }

    @Override  // app.core.render.AbstractAdRender
    public void pay(double totalPrice, String item, int qty, double price, int currencyType) {
        // Same report as the other overload; the item, quantity, unit price and currency type are
        // not used.
        Tracking.setPayment(String.valueOf(System.currentTimeMillis() + 455), "", "CNY", (float) totalPrice);
    }

    @Override  // app.core.render.AbstractAdRender
    public void trackEvent(Context ctx, String keyEvent, HashMap<String, String> extras) {
        LogUtils.logInfo("reyun_skay", "trackEvent = " + keyEvent);
        // Custom events only update counters and rule matching; they are not forwarded to the SDK
        // directly.
        checkCustomerEvent(keyEvent, extras);
    }

    public void checkAd(Map<String, String> extras) {
        if (extras == null) {
            return;
        }
        // Substrings are tested in order, so "plaque_video" maps to 2 because "plaque" is checked
        // first. "minivideo" contains "video" and is therefore excluded from 1 so it reaches 6.
        String type = extras.get("ad_type").toLowerCase();
        int adType = -1;
        if (type.contains("plaque")) {
            adType = 2;
        } else if (type.contains("splash")) {
            adType = 3;
        } else if (type.contains("banner")) {
            adType = 4;
        } else if (type.contains("video") && !type.contains("minivideo")) {
            adType = 1;
        } else if (type.contains("msg") || type.contains("yuans")) {
            adType = 5;
        } else if (type.contains("icon") || type.contains("minivideo")) {
            adType = 6;
        }
        if (adType == -1) {
            LogUtils.logError("reyun_skay", "adType is error ,type is " + type);
            return;
        }
        LogUtils.logInfo("reyun_skay", "checkAD     map = " + extras.toString());
        // This per-ad-type impression count feeds type 3 rules, whatever eCPM the impression had.
        String countKey = "reyun_wb_ad_type_" + adType;
        int count = MmkvStore.getInt(countKey, 0) + 1;
        MmkvStore.putInt(countKey, count);
        Iterator<AdRule> it = new ArrayList<AdRule>(adEvents).iterator();
        while (it.hasNext()) {
            AdRule rule = it.next();
            if (adType == rule.getAdType()) {
                // Type 2 rules sum eCPM and divide by times, not by the impressions seen. With
                // times 5 and threshold 100, a running sum of 520 gives 104 and passes. Count mode
                // 1 reports only at exactly the times-th impression, while count mode 0 reports on
                // each impression up to times. Parse errors are swallowed and leave that
                // impression uncounted.
                if (rule.getType() == 2) {
                    if (extras.containsKey("ecpm")) {
                        try {
                            String ecpmKey = "reyun_" + rule.getName() + "_ecpm";
                            String nameKey = "reyun_" + rule.getName() + "_counts";
                            int totalEcpm = MmkvStore.getInt(ecpmKey, 0) + Integer.parseInt(extras.get("ecpm"));
                            int totalCounts = MmkvStore.getInt(nameKey, 0) + 1;
                            LogUtils.logInfo("reyun_skay", "checkAD     totalEcpm = " + totalEcpm + " totalCounts = " + totalCounts + " times = " + rule.getTimes());
                            MmkvStore.putInt(ecpmKey, totalEcpm);
                            MmkvStore.putInt(nameKey, totalCounts);
                            if (totalEcpm / rule.getTimes() >= rule.getEcpmThreshold()) {
                                if (rule.getCountMode() == 1 && totalCounts == rule.getTimes()) {
                                    checkAndReport(rule.getName(), rule.getMode(), rule.getRatio(), extras);
                                } else if (rule.getCountMode() == 0 && totalCounts <= rule.getTimes()) {
                                    checkAndReport(rule.getName(), rule.getMode(), rule.getRatio(), extras);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } else if (rule.getType() == 3 && count >= rule.getTimes()) {
                    checkAndReport(rule.getName(), rule.getMode(), rule.getRatio(), extras);
                }
            }
        }
    }

    /**
     * "register" becomes an account registration with the device uuid, "launch" is never sent, and
     * other names go to setEvent with the extras, which may be null.
     */
    public void report(String name, Map<String, String> extras) {
        LogUtils.logDebug("reyun_skay", " report  event = " + name + "  , map = " + (extras != null ? extras.toString() : "null"));
        initSdk();
        if (name.equalsIgnoreCase("register")) {
            Tracking.setRegisterWithAccountID(Utils.get_uuid());
        } else if (!name.equalsIgnoreCase("launch")) {
            Tracking.setEvent(name, extras);
        }
    }

    /**
     * Drops "launch" rules once the SDK is initialised. It also drops mode 1 rules after a report
     * or off the launch day, mode 2 rules after a report, mode 3 rules off the launch day, and
     * time type 2 rules off the launch day. Mode 4 rules stay.
     */
    public void removeExpired(Vector<AdRule> events) {
        Iterator<AdRule> it = events.iterator();
        while (it.hasNext()) {
            AdRule e = it.next();
            String key = "reyun_" + e.getName();
            if (e.getName().equalsIgnoreCase("launch") && sdkInitialized) {
                it.remove();
            } else {
                int count = MmkvStore.getInt(key, 0);
                if ((e.getMode() != 1 || (count <= 0 && isLaunchDay())) && ((e.getMode() != 2 || count <= 0) && ((e.getMode() != 3 || isLaunchDay()) && (e.getTimeType() != 2 || isLaunchDay())))) {
                    continue;
                }
                it.remove();
            }
        }
    }
}
