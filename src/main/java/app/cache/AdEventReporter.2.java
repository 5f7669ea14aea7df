package app.cache;

import app.runtime.EventAgentHub;

import app.text.strings.StringDecoder;

public final class AdEventReporter {
    public static final AdEventReporter instance = new AdEventReporter();

    /**
     * Sends four fixed keys per call under one event name. The map is new on every call and is
     * emptied after the report call returns.
     */
    public final void reportAdEvent(String from, String adStatus, String adPost, String adType) {
        oO0OOo0O.oOo0000.oOOoo0o<String, String> params = new oO0OOo0O.oOo0000.oOOoo0o<>();
        params.put("from", from);
        params.put("ad_status", adStatus);
        params.put("ad_post", adPost);
        params.put("ad_type", adType);
        EventAgentHub.instance.reportWithParams(StringDecoder.adEventName(), params);
        params.clear();
    }
}
