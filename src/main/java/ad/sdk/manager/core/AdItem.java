/*
 * Wraps one ad source as a map of string parameters and drives two separate states. The first is
 * the int statusCode lifecycle (request, ready, showing, closing, reload, done), which setStatus
 * mirrors into params, ADManager and the native layer. The second is the forward-only AdStatus
 * used for reporting; each change to it pushes the buildReportMap JSON to the native layer. Load,
 * error, show and click callbacks move both states and notify ADManager, listeners and
 * TrackHelper. The static reportTrack sends splash tracking events, timed from the last DEFAULT
 * report.
 */
package ad.sdk.manager.core;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.brilavan.ad.common.ADManager;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.jni.ADNative;
import com.brilavan.track.TrackManager;

import java.io.Serializable;
import java.util.HashMap;

import app.config.TrackerSdk;
import app.task.TaskExecutor;
import app.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdItem implements Serializable {

    /**
     * Int lifecycle codes stored in statusCode. The numbers do not follow declaration order (READY
     * is 3, RELOAD is 4), so compare against these constants, not by position.
     */
    public static int STATE_REQUEST = 1;
    public static int STATE_LOADING = 2;
    public static int STATE_SHOWING = 5;
    public static int STATE_READY = 3;
    public static int STATE_CLOSING = 6;
    public static int STATE_RELEASED = 7;
    public static int STATE_DONE = 8;
    public static int STATE_RELOAD = 4;
    /**
     * Shared by all items: set when reportTrack handles DEFAULT, and used as the start of the load
     * duration for the next LOADSUCC or LOADFAIL report.
     */
    public static long loadStartTime;
    /**
     * Reporting state that advanceStatus and markLoadFailed only move forward by ordinal, kept
     * apart from the int statusCode lifecycle.
     */
    public AdStatus status = AdStatus.DEFAULT;
    public int statusCode;
    public HashMap<String, String> params = null;
    public boolean released = false;
    public EventListener eventListener;
    public ReadyCallback readyCallback;
    public boolean showTracked = false;
    public AdError lastError = null;
    public ArrayMap<String, String> extras = null;
    public long lastResumeTime = 0;
    /**
     * When non-zero, buildReportMap measures load duration from here instead of from
     * lastResumeTime.
     */
    public long requestTime = 0;
    /**
     * Equals statusCode except while setStatus is running, which lets updateStatus detect a nested
     * call and defer it.
     */
    public int cachedStatus = 0;
    public int clickCount = 0;
    // 是否第一次点击
    public boolean firstClick = true;
    // 错误信息
    public String errorMessage = "";
    /**
     * Milliseconds summed by accumulatePauseTime.
     */
    public int pauseTime = 0;

    public AdItem() {
        lastResumeTime = Utils.getElapsedRealtime();
    }

    /**
     * Reads the initial status from the status param into both statusCode and cachedStatus, so
     * updateStatus sees them as equal. A missing status gives -1.
     */
    public AdItem(HashMap<String, String> param) {
        this.params = param;
        statusCode = cachedStatus = getIntParam("status");
        lastResumeTime = Utils.getElapsedRealtime();
    }

    /**
     * Only LOADSUCC, LOADFAIL, SHOW, SelfSHOW, CLICKED and DEFAULT produce an event; any other
     * status is only logged. Load events carry a duration measured from loadStartTime and capped
     * at 100000 ms. For example, a load finishing 2500 ms after the DEFAULT report adds
     * agent_code_duration = 2500.
     */
    public static void reportTrack(String adId, AdItem.AdStatus status, String sid) {
        String name = "";
        String event = "";
        long spendTime = 0;
        if (status == AdStatus.LOADSUCC) {
            name = "dnwx_loaded_ad";
            event = "reportSuccess";
            if (loadStartTime > 0) {
                spendTime = Utils.getElapsedRealtime() - loadStartTime;
            }
        } else if (status == AdStatus.LOADFAIL) {
            name = "dnwx_load_fail";
            event = "reportFail";
            if (loadStartTime > 0) {
                spendTime = Utils.getElapsedRealtime() - loadStartTime;
            }
        } else if (status == AdStatus.SHOW) {
            name = "dnwx_ad";
            event = "show";
            //上报自渲染展示
            reportTrack(adId, AdStatus.SelfSHOW, sid);
        } else if (status == AdStatus.SelfSHOW) {
            name = "dnwx_self_ad";
            event = "selfShow";
        } else if (status == AdStatus.CLICKED) {
            name = "dnwx_clicked_ad";
            event = "clicked";
        } else if (status == AdStatus.DEFAULT) {
            name = "dnwx_load_ad";
            event = "report";
            loadStartTime = Utils.getElapsedRealtime();
        }
        LogUtils.logInfo("splashTrack", "eventId : " + name+"，eventId2 : "+event);
        if (event.length() > 0) {
            TrackerSdk tracker = ReporterManager.shared().getTracker(AdSdkManager.getSdkInstance().getApplication());
            if (tracker != null) {
                TrackerSdk.AdInfo adInfo = tracker.findAd(adId, sid);
                // Nothing is sent unless the tracker knows the ad and holds a non-empty sid; that
                // sid then replaces the one passed in.
                if (adInfo != null && !TextUtils.isEmpty(adInfo.getSid())) {
                    sid = adInfo.getSid();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("ad_type", "splash");
                    hashMap.put("ad_sid", sid);
                    hashMap.put("open_type", "splash");
                    hashMap.put("ad_pos", "splash");
                    if (spendTime > 0) {
                        long d = spendTime > 100000 ? 100000 : spendTime;
                        hashMap.put(adInfo.getAgent() + "_" + adInfo.getCode() + "_duration", String.valueOf(d));
                    }

                    TrackManager.getInstance().event(name, hashMap);
                    hashMap.put("event_name", event);

                    EventReporter eventReporter = new EventReporter();
                    eventReporter.reportEvent(sid, event);
                }
            }

        }
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    /**
     * Returns an empty string when params is null or lacks the key.
     */
    public String getString(String key) {
        String value = "";
        if (params != null && params.containsKey(key)) {
            value = params.get(key);
        }
        return value;
    }

    /**
     * The listener gets the data before ADManager is told and before onLoadSuccess moves the
     * states.
     */
    public void onDataLoaded(NativeData data) {
        if (eventListener != null) {
            eventListener.onAdData(data);
        }
        ADManager.getInstance().oO0oOO0O(this);
        onLoadSuccess();
    }

    /**
     * Values are read with getString, so numbers come back as text. On malformed JSON the map
     * holds whatever was read before the exception, and is empty if the parse itself failed.
     */
    public HashMap<String, String> parseParams(String paramStr) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(paramStr);
            JSONArray jsonArray = jsonObject.names();
            // names() is null for an empty object
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    map.put(jsonArray.getString(i), jsonObject.getString(jsonArray.getString(i)));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public void markLoadingData() {
        advanceStatus(AdStatus.LOADDATA);
    }

    /**
     * Only a READY item moves to SHOWING; any other state is left unchanged.
     */
    public void prepareShow() {
        if (getStatusCode() == STATE_READY) {
            updateStatus(STATE_SHOWING);
        }
    }

    public int getPauseTime() {
        LogUtils.logInfo("onAdCacheStatusChanged"," pauseTime = "+pauseTime);
        return pauseTime;
    }

    public int getSessionId() {
        return getIntParam("sessionId");
    }

    /**
     * && binds tighter than ||, so video types count unless they also contain minivideo. Plaque
     * and splash types are full screen; minivideo is not.
     */
    public boolean isFullScreenType() {
        String type = getType().toLowerCase();
        return type.contains("plaque")
                || type.contains("video") && !type.contains("minivideo")
                || type.contains("splash");
    }

    /**
     * Order matters: statusCode changes first, and ADManager is notified while cachedStatus still
     * holds the old value. Then cachedStatus catches up and the native layer gets the new code.
     */
    public void setStatus(int newState) {
        statusCode = newState;
        putParam("status", newState + "");
        ADManager.getInstance().oOOOo0o0(this);
        cachedStatus = newState;
        ADNative.nativeSetSourceItemStatus(getId(), newState);
    }

    public boolean isSameAd(AdItem itemData) {
        return itemData != null && getId() == itemData.getId();
    }

    /**
     * If a state change is already in progress inside setStatus (the two fields differ), the new
     * state is queued on TaskExecutor instead of applied inline. Nested updates therefore run
     * after the current one.
     */
    public void updateStatus(final int newState) {
        if (cachedStatus == statusCode) {
            setStatus(newState);
        } else {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    setStatus(newState);
                }
            });
        }
    }

    public void setEventListener(EventListener adEventLisnter) {
        this.eventListener = adEventLisnter;
    }

    public void register() {
        if (!released) {
            ADManager.getInstance().o000Oo0O(this);
        }
    }

    /**
     * Needs params to be set first; every setter that writes to params shares this precondition.
     */
    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public AdError getLastError() {
        return lastError;
    }

    /**
     * ADManager is notified on every click. The click-count track fires once, when the count
     * reaches exactly 3. Only the first click is tracked as a first click and advances AdStatus to
     * CLICKED.
     */
    public void onClicked() {
        ++clickCount;
        if (clickCount == 3) {
            HashMap<String, String> map = new HashMap<>();
            map.put("sid", getSid());
            map.put("pos", getPositionName());
            map.put("clickNum", clickCount + "");
            map.put("type", getType());
            TrackHelper.getInstance().trackClick(map);
        }
        ADManager.getInstance().oOO0o0O0(this);
        if (firstClick) {
            firstClick = false;
            TrackHelper.getInstance().trackFirstClick(getType());
            advanceStatus(AdStatus.CLICKED);
        }
    }

    /**
     * Extras take priority over params, and a missing ecpm param (-1) becomes 0. Values must be
     * integer text, or Integer.parseInt throws NumberFormatException.
     */
    public int getEcpm() {
        if (extras != null && extras.containsKey("ecpm")) {
            return Integer.parseInt(extras.get("ecpm"));
        } else {
            int ecpm = getIntParam("ecpm");
            if (ecpm == -1) {
                ecpm = 0;
            }
            return ecpm;
        }
    }

    public int getId() {
        return getIntParam("id");
    }

    public String getAgent() {
        return getString("agent");
    }

    /**
     * Takes the new item's params map itself and writes this item's statusCode into it. The map,
     * now shared with newItem, therefore carries this item's status.
     */
    public void updateFrom(AdItem newItem) {
        params = newItem.params;
        putParam("status", statusCode + "");
    }

    public String getSid() {
        return getString("sid");
    }

    public String getType() {
        return getString("type");
    }

    public String getOpenType() {
        return getString("openType");
    }

    public void setOpenType(String type) {
        params.put("openType", type);
    }

    /**
     * Adds the time since the last resume to pauseTime, then restarts the clock. The first call
     * after construction counts from the constructor.
     */
    public void accumulatePauseTime() {
        if (lastResumeTime != 0) {
            pauseTime += Utils.getElapsedRealtime() - lastResumeTime;
        }
        //恢复时间
        lastResumeTime = Utils.getElapsedRealtime();
    }

    /**
     * Returns -1 when params is null, the key is missing or its value is empty; otherwise the
     * value must parse as an int.
     */
    public int getIntParam(String key) {

        int value = -1;
        String valueStr = "";
        if (params != null && params.containsKey(key)) {
            valueStr = params.get(key);
        }
        if (valueStr.length() > 0) {
            value = Integer.parseInt(valueStr);
        }
        return value;
    }

    /**
     * Moves forward by ordinal only. From LOADSUCC (5), a call with LOADDATA (3) is ignored, while
     * SHOW (7) is applied, clears errorMessage and sends the report JSON to the native layer.
     */
    public void advanceStatus(AdStatus targetStatus) {
        if (status.ordinal() < targetStatus.ordinal()) {
            status = targetStatus;
            errorMessage = "";
            ADNative.nativeEventChanged(toJson());
        }
    }

    /**
     * Applies only to video, plaque or splash open types: brings the message layout and banner
     * back, the reverse of notifyShowEvent.
     */
    public void notifyCacheChanged() {
        String openType = getOpenType();
        if (TextUtils.equals("video", openType) || TextUtils.equals("plaque", openType) || TextUtils.equals("splash", openType)) {
            AdSdkManager.getSdkInstance().showMsgLayout();
            AdSdkManager.getSdkInstance().showBanner();
        }
    }

    public int getLockStatus() {
        return getIntParam("lockStatus");
    }

    /**
     * JSON without an id is rejected and leaves params and both statuses untouched. Accepted JSON
     * replaces params and resyncs both status fields.
     */
    public boolean loadFromJson(String json) {
        HashMap<String, String> tmpParams = parseParams(json);
        if (tmpParams.containsKey("id")) {
            params = tmpParams;
            statusCode = cachedStatus = getIntParam("status");
            return true;
        }
        return false;
    }

    /**
     * Restores the layouts first, then marks the item DONE unless it already is.
     */
    public void refreshStatus() {
        notifyCacheChanged();
        if (getStatusCode() != STATE_DONE) {
            updateStatus(STATE_DONE);
        }
    }

    /**
     * Reads the lifecycle state before advancing AdStatus; only an item still at REQUEST becomes
     * READY.
     */
    public void onLoadSuccess() {
        int statusCode = getStatusCode();
        advanceStatus(AdStatus.LOADSUCC);
        if (statusCode == STATE_REQUEST) {
            updateStatus(STATE_READY);
        }
    }

    public void onReady() {
        if (readyCallback != null) {
            readyCallback.onReady();
        }
        refreshStatus();
    }

    /**
     * Follows the same forward-only rule as advanceStatus, but keeps an error text of the form
     * agent_type_code, which buildReportMap sends as err.
     */
    public final void markLoadFailed(String code) {
        if (status.ordinal() < AdStatus.LOADFAIL.ordinal()) {
            status = AdStatus.LOADFAIL;
            errorMessage = getAgent() + "_" + getType() + "_" + code;
            ADNative.nativeEventChanged(toJson());
        }
    }

    public String getCode() {
        return getString("code");
    }

    /**
     * Hides the message layout and banner while a video, plaque or splash ad is shown.
     */
    public void notifyShowEvent() {
        String openType = getOpenType();
        if (TextUtils.equals("video", openType) || TextUtils.equals("plaque", openType) || TextUtils.equals("splash", openType)) {
            AdSdkManager.getSdkInstance().hideMsgLayout();
            AdSdkManager.getSdkInstance().hideBanner();
        }
    }

    public void copyParams(AdItem newItem) {
        params = newItem.params;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Runs once: the released flag blocks repeat calls and also stops later register and
     * reportError calls.
     */
    public void release() {
        if (!released) {
            released = true;
            markClosed();
            ADManager.getInstance().O000O0O0(this);
        }
    }

    /**
     * Duration is added only for LOADFAIL or LOADSUCC. It is measured from requestTime, or else
     * lastResumeTime, and clamped to 0..300000 ms; for example, requestTime 10000 and now 12500
     * give 2500. Extras go in last and overwrite keys with the same name.
     */
    public HashMap<String, String> buildReportMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ad_sid", getSid());
        hashMap.put("ad_pos", getPositionName());
        if (status == AdStatus.LOADFAIL || status == AdStatus.LOADSUCC) {
            long now = Utils.getElapsedRealtime();
            long elapsedMillis = now - (requestTime != 0 ? requestTime : lastResumeTime);
            long duration = 0;
            if (elapsedMillis < 0) {
                elapsedMillis = 0;
            }
            if (elapsedMillis > 300000) {
                elapsedMillis = 300000;
            }
            duration = elapsedMillis;
            hashMap.put(getAgent() + "_" + getCode() + "_duration", duration + "");
            hashMap.put("ad_load_duration", duration + "");
        }

        hashMap.put("ad_status", status.ordinal() + "");
        hashMap.put("ad_type", getType());
        hashMap.put("open_type", getOpenType());
        hashMap.put("adsource_type", getType());
        hashMap.put("ecpm", getEcpm() + "");
        if (!TextUtils.isEmpty(errorMessage)) {
            hashMap.put("err", errorMessage);
        }
        if (extras != null) {
            hashMap.putAll(extras);
        }
        return hashMap;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public String getStrategyName() {
        return getString("strategyName");
    }

    public void markSelfShow() {
        advanceStatus(AdStatus.SelfSHOW);
    }

    public void setPositionName(String positionName) {
        params.put("positionName", positionName);
    }

    public int getSubStyle() {
        int subStyle = getIntParam("subStyle");
        if (subStyle == -1) {
            subStyle = 0;
        }
        return subStyle;
    }

    /**
     * Stores the lock status in params and forwards it with the item id to the native layer.
     */
    public void setLockStatus(int lockStatus) {
        putParam("lockStatus", lockStatus + "");
        ADNative.nativeLockStatusChange(getId(), lockStatus);
    }

    /**
     * The status is captured before markLoadFailed. Only a REQUEST or READY item records
     * lastError, moves to RELOAD and notifies ADManager, while the listener hears every error.
     */
    public void onError(String code, String msg) {
        int statusCode = getStatusCode();
        markLoadFailed(code);
        if (statusCode == STATE_REQUEST || statusCode == STATE_READY) {
            lastError = new AdError("", "", code, msg);
            lastError.setIds(getSid(), getAgent(), getType(), getId());

            updateStatus(STATE_RELOAD);
            ADManager.getInstance().o0oOo0(this, lastError);
        }
        if (eventListener != null) {
            eventListener.onEvent(code, msg);
        }
    }

    public void reportError(String code, String msg) {
        if (!released) {
            AdError error = new AdError("", "", code, msg);
            error.setIds(getSid(), getAgent(), getType(), getId());
            ADManager.getInstance().oOOOO00(this, error);
        }
    }

    /**
     * showTracked makes this run only once per item.
     */
    public void onShown() {
        if (!showTracked) {
            showTracked = true;
            TrackHelper.getInstance().trackShow(getType());
            advanceStatus(AdStatus.SHOW);
            ADManager.getInstance().oO0Ooooo(this);
            notifyShowEvent();
        }

    }

    public String getPositionName() {
        String pos = getString("positionName");
        LogUtils.logInfo("ad_skay","getPositionName pos = "+pos);
        return pos;
    }

    /**
     * Only READY or SHOWING items move to CLOSING.
     */
    public void markClosed() {
        int statusCode = getStatusCode();
        if (statusCode == STATE_READY || statusCode == STATE_SHOWING) {
            updateStatus(STATE_CLOSING);
        }
    }

    /**
     * This JSON is what advanceStatus and markLoadFailed hand to the native layer.
     */
    public final String toJson() {
        HashMap<String, String> map = buildReportMap();
        JSONObject jsonObject = new JSONObject(map);
        return jsonObject.toString();
    }

    public interface ReadyCallback {
        void onReady();
    }

    public interface EventListener {
        void onEvent(String type, String content);

        void onAdData(NativeData data);
    }

    /**
     * Declaration order sets the ordinal that advanceStatus compares and buildReportMap reports as
     * ad_status, so inserting or reordering values changes both.
     */
    public enum AdStatus {
        DEFAULT,//0
        LOADTIMEOUT,//1
        LOADDATAFAIL,//2
        LOADDATA,//3
        LOADFAIL,//4
        LOADSUCC,//5
        SelfSHOW,//6
        SHOW,//7
        CLICKED,//8
        CLOSE
    }
}
