package ad.sdk.manager.core;

import com.brilavan.track.TrackManager;

import java.util.HashMap;

/** Ad analytics: load, show and click events by ad type, sent through the vendor tracker. */
public class TrackHelper {
    private static final TrackHelper instance = new TrackHelper();

    public static TrackHelper getInstance() {
        return instance;
    }

    /**
     * Each event gets its own one-entry map, so no map is shared between events.
     */
    private static HashMap<String, String> typed(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        return map;
    }

    public void trackLoad(String type) {
        TrackManager.getInstance().event("ad_load", typed(type));
    }

    public void trackShow(String type) {
        TrackManager.getInstance().event("ad_show", typed(type));
    }

    public void trackFirstClick(String type) {
        TrackManager.getInstance().event("ad_first_click", typed(type));
    }

    /**
     * Click params go to the tracker as given; no type entry is added here.
     */
    public void trackClick(HashMap<String, String> params) {
        TrackManager.getInstance().event("ad_click", params);
    }
}
