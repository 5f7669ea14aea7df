package ad.sdk.manager.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brilavan.core.kinetic.jni.ADNative;
import com.brilavan.track.TrackManager;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdItemTest {

    /**
     * Every ad is a ks splash with sid "s" + id, built from string values.
     */
    private static AdItem item(int id, int status) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        params.put("status", "" + status);
        params.put("agent", "ks");
        params.put("type", "splash");
        params.put("sid", "s" + id);
        return new AdItem(params);
    }

    /**
     * The shared TrackManager keeps events from earlier tests, so the tests compare counts before
     * and after.
     */
    private static long count(String name) {
        return TrackManager.getInstance().events.stream().filter(e -> e.getKey().equals(name)).count();
    }

    @Test
    public void loadSuccessMakesARequestReadyAndAFailureReloads() {
        AdItem ad = item(7, AdItem.STATE_REQUEST);
        ad.onLoadSuccess();
        assertEquals(AdItem.STATE_READY, ad.getStatusCode());
        // The ready state must also reach ADNative under the ad's id.
        assertEquals(Integer.valueOf(AdItem.STATE_READY), ADNative.statuses.get(7));
        assertEquals(AdItem.AdStatus.LOADSUCC, ad.status);

        // An error after a successful load moves to reload, keeps the error's platform code and
        // leaves status at LOADSUCC.
        ad.onError("40004", "expired");
        assertEquals(AdItem.STATE_RELOAD, ad.getStatusCode());
        assertEquals("40004", ad.getLastError().platformCode);
        assertEquals(AdItem.AdStatus.LOADSUCC, ad.status);

        AdItem failed = item(8, AdItem.STATE_REQUEST);
        failed.onError("500", "no fill");
        assertEquals(AdItem.AdStatus.LOADFAIL, failed.status);
        // The report's err is agent_type_code.
        assertEquals("ks_splash_500", failed.buildReportMap().get("err"));

        AdItem showing = item(9, AdItem.STATE_SHOWING);
        // An error while showing is ignored: no last error and no state change.
        showing.onError("1", "late");
        assertNull(showing.getLastError());
        assertEquals(AdItem.STATE_SHOWING, showing.getStatusCode());
    }

    @Test
    public void clicksReportOnTheThirdAndCloseReleasesOnce() {
        AdItem ad = item(10, AdItem.STATE_READY);
        long firsts = count("ad_first_click");
        long reports = count("ad_click");
        // Four clicks must give exactly one first-click report and one click report.
        for (int i = 0; i < 4; i++) ad.onClicked();
        assertEquals(firsts + 1, count("ad_first_click"));
        assertEquals(reports + 1, count("ad_click"));
        assertEquals(AdItem.AdStatus.CLICKED, ad.status);

        // The first release moves to closing. Once the state is DONE, release leaves it there.
        ad.release();
        assertEquals(AdItem.STATE_CLOSING, ad.getStatusCode());
        ad.updateStatus(AdItem.STATE_DONE);
        ad.release();
        assertEquals(AdItem.STATE_DONE, ad.getStatusCode());
    }

    @Test
    public void splashTrackingNamesTheConfiguredSource() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.getSdkInstance().attachBaseContext(app, app);
        // Writes the prefs file whose ConfigAD2 list maps id 21 to sid s21.
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "VigamePrefs.xml"))) {
            out.write("<map><ConfigAD2>[{\"id\":\"21\",\"sid\":\"s21\",\"agent\":\"ks\",\"code\":\"c21\"}]</ConfigAD2></map>");
        }
        ReporterManager.shared().provider = null;
        // A local address, so no report leaves the machine.
        System.setProperty("ad.report.url", "http://127.0.0.1:9/v4/pushads");
        try {
            // Id 22 is not configured. The last event still names s21, so id 22 adds no later
            // event.
            AdItem.reportTrack("21", AdItem.AdStatus.DEFAULT, "");
            AdItem.reportTrack("22", AdItem.AdStatus.DEFAULT, "");
        } finally {
            System.clearProperty("ad.report.url");
        }
        Map.Entry<String, Map<String, String>> last =
                TrackManager.getInstance().events.get(TrackManager.getInstance().events.size() - 1);
        assertEquals("dnwx_load_ad", last.getKey());
        assertEquals("s21", last.getValue().get("ad_sid"));
        assertTrue(AdItem.loadStartTime > 0);
    }
}
