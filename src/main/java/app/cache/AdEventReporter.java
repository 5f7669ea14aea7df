/*
 * Reports one ad event to the event hub, with the source, status, position and type of the ad as
 * key/value parameters.
 */
package app.cache;

import androidx.collection.ArrayMap;
import app.runtime.EventAgentHub;
import app.text.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class AdEventReporter {
    public static final AdEventReporter INSTANCE = new AdEventReporter();

    public static final AdEventReporter instance = INSTANCE;

    public final void reportAdEvent(String from, String ad_status, String ad_post, String ad_type) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(ad_status, "ad_status");
        Intrinsics.checkNotNullParameter(ad_post, "ad_post");
        Intrinsics.checkNotNullParameter(ad_type, "ad_type");
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("from", from);
        map.put("ad_status", ad_status);
        map.put("ad_post", ad_post);
        map.put("ad_type", ad_type);
        // The event name comes from StringDecoder, and the four entries above are sent as its
        // parameters.
        EventAgentHub.instance.onEventData(StringDecoder.INSTANCE.decodeString131(), map);
        // The map is emptied once onEventData returns.
        map.clear();
    }
}
