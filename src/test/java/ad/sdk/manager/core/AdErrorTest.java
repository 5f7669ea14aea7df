package ad.sdk.manager.core;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdErrorTest {
    @Test
    public void jsonCarriesCodesAndIds() throws Exception {
        // Arguments are code, desc, platformCode, platformMSG. setIds takes sid, platform, type,
        // then the numeric id.
        AdError error = new AdError("40001", "no fill", "20001", "empty");
        error.setIds("s1", "gdt", "splash", 9);
        JSONObject json = new JSONObject(error.toJson());
        assertEquals(9, json.getInt("id"));
        assertEquals("s1", json.getString("sid"));
        assertEquals("gdt", json.getString("platform"));
        assertEquals("splash", json.getString("type"));
        assertEquals("40001", json.getString("code"));
        assertEquals("no fill", json.getString("desc"));
        assertEquals("20001", json.getString("platformCode"));
        assertEquals("empty", json.getString("platformMSG"));
    }
}
