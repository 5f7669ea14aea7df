package app.config;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The ad config of the vendor core: one entry per ad source, given as a JSON array of
 * {"id", "sid", "agent", "code"}. The core keeps the last one as ConfigAD2 in files/VigamePrefs.xml.
 */
public final class TrackerSdk {
    public static final class AdInfo {
        private final String id;
        private final String sid;
        private final String agent;
        private final String code;

        AdInfo(JSONObject o) {
            // optString gives "" for a missing key, so the fields are never null and findAd can
            // call equals on them directly.
            id = o.optString("id");
            sid = o.optString("sid");
            agent = o.optString("agent");
            code = o.optString("code");
        }

        public String getSid() { return sid; }

        public String getAgent() { return agent; }

        public String getCode() { return code; }
    }

    private final List<AdInfo> ads = new ArrayList<>();

    /** Unreadable text gives an empty config. */
    public static TrackerSdk parse(String text) {
        TrackerSdk sdk = new TrackerSdk();
        try {
            // Text that is not a JSON array gives an empty list; an element that is not an object
            // stops the loop but keeps the entries read before it.
            JSONArray list = new JSONArray(text);
            for (int i = 0; i < list.length(); i++) {
                sdk.ads.add(new AdInfo(list.getJSONObject(i)));
            }
        } catch (JSONException ignored) {
        }
        return sdk;
    }

    /** The config the core saved last; null when there is none. */
    public static TrackerSdk create(Context ctx) {
        File file = new File(ctx.getFilesDir(), "VigamePrefs.xml");
        try (InputStream in = new FileInputStream(file)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Entity references in the file are not expanded.
            factory.setExpandEntityReferences(false);
            Element e = (Element) factory.newDocumentBuilder().parse(in).getDocumentElement()
                    .getElementsByTagName("ConfigAD2").item(0);
            return e == null ? null : parse(e.getTextContent());
        } catch (Exception e) {
            // A missing file, unreadable XML or a first match that is not an element all give
            // null.
            return null;
        }
    }

    /** The source with this ad id, preferring the one with this sid. */
    public AdInfo findAd(String adId, String sid) {
        AdInfo found = null;
        for (AdInfo ad : ads) {
            // An entry with the right id but another sid is kept as a fallback, and the first such
            // entry wins. E.g. entries (a,1), (a,2): sid 2 gives the second, sid 3 gives the
            // first.
            if (!ad.id.equals(adId)) continue;
            if (ad.sid.equals(sid)) return ad;
            if (found == null) found = ad;
        }
        return found;
    }
}
