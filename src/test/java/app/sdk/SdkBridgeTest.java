package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import app.sdk.bridge.AdItemRender;
import app.sdk.bridge.ConfigType;
import app.sdk.bridge.ResultStatus;
import app.sdk.bridge.SdkBridge;
import app.sdk.bridge.SdkManager;
import app.utils.MmkvStore;
import com.brilavan.ad.common.ADManager;
import com.brilavan.core.kinetic.jni.CoreNative;
import com.brilavan.core.kinetic.jni.UmengNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {
    @Test
    public void bridgeHandsTheLifecycleToTheCoreAndModules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The core's cached configs, as the native side saves them.
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "VigamePrefs.xml"))) {
            out.write("<prefs><MMChnl>&lt;mm&gt;&lt;bonus&gt;https://rank&lt;/bonus&gt;&lt;/mm&gt;</MMChnl></prefs>");
        }
        List<String> statuses = new ArrayList<>();
        SdkBridge.dispatchAttachBaseContext(app, app.getBaseContext());
        SdkBridge.dispatchApplicationCreate(app);
        SdkManager.get().registerListener((type, status) -> statuses.add(type + ":" + status));
        SdkBridge.init(app, new AdItemRender(true, true));

        assertSame(app, SdkManager.get().getApplication());
        assertTrue(ADManager.getInstance().isInited());
        assertTrue(CoreNative.calls.contains("init"));
        assertEquals("https://rank", com.brilavan.core.kinetic.jni.MmChnlManager.getValueForKey("bonus"));
        assertTrue(statuses.contains(ConfigType.CTYPE_MM + ":" + ResultStatus.SUCCESS));

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertSame(screen.get(), SdkManager.get().getActivity());
        assertEquals(1, CoreNative.getActive());
        screen.pause();
        assertEquals(0, CoreNative.getActive());
    }

    @Test
    public void buyChannelIsStoredReportedAndHandedToTheListener() {
        MmkvStore.initStore(RuntimeEnvironment.getApplication());
        MmkvStore.putString("buy_channel_key", "");
        List<String> seen = new ArrayList<>();
        SdkManager.get().setBuyChannelListener((type, sub) -> seen.add(type + "/" + sub));
        SdkManager.get().onBuyChannelNoMatch(3);
        SdkManager.get().setBuyChannel("toutiao", "", 0);

        assertEquals(List.of("notMatch/notMatch", "toutiao/notMatch"), seen);
        String first = UmengNative.events.get(UmengNative.events.size() - 2);
        assertTrue(first, first.startsWith("sdk_b_ch{") && first.contains("error_flag=3"));
        assertTrue(UmengNative.events.get(UmengNative.events.size() - 1).startsWith("sdk_b_ch1{"));
    }
}
