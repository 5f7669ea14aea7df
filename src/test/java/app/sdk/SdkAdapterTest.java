package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.sdk.api.AppSdk;
import app.sdk.api.SdkRegistry;
import app.sdk.bridge.ConfigType;
import app.sdk.bridge.ResultStatus;
import app.sdk.bridge.SdkManager;
import platform.adapter.SdkAdapter;

/** net-24: the vendor core SDK as the AppSdk that the start registers. */
@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {
    @Test
    public void registeredSdkRelaysConfigStatusAndBuyChannel() {
        // Getting the application makes sure its start has run and registered the SDK.
        RuntimeEnvironment.getApplication();
        AppSdk sdk = SdkRegistry.sdkRef.get();
        assertTrue(sdk instanceof SdkAdapter);

        List<int[]> changes = new ArrayList<>();
        sdk.setOnChangeListener((type, status) -> changes.add(new int[] {type, status}));
        // Config type and status are passed as their ordinals.
        SdkManager.get().onConfigResult(ConfigType.CTYPE_XYX.ordinal(), ResultStatus.FAIL_NET.ordinal());
        int[] last = changes.get(changes.size() - 1);
        // The change is reported under the adapter's platform id, not the config type.
        assertEquals(sdk.getPlatformId(), last[0]);
        // A network failure is in the flag checker's failure group, and is not a success.
        assertTrue(sdk.getFlagChecker().isFlagThreeEnabled(last[1]));
        assertFalse(sdk.getFlagChecker().isFlagTwoEnabled(last[1]));

        List<AppSdk.ChannelInfo> infos = new ArrayList<>();
        sdk.requestChannelInfo(infos::add);
        // The listener fires on the buy channel that arrives after the request, so take the last
        // entry.
        SdkManager.get().setBuyChannel("buy1", "sub1", 0);
        AppSdk.ChannelInfo info = infos.get(infos.size() - 1);
        assertEquals("buy1", info.getChannel1());
        assertEquals("sub1", info.getChannel2());
        // On failure, the message shows the channel info.
        assertTrue(sdk.getChannelInfo().toString(), sdk.getChannelInfo().isComplete());

        // The app's identity, as a build sets it in the manifest: the adapter answers what the
        // app's facade (and so the config request) carries.
        Application application = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("APP_ID", "a1");
        meta.putString("APP_KEY", "k1");
        meta.putString("CHANNEL", "ch1");
        // The metadata is set after the start, so the adapter must read it on each call instead of
        // keeping a copy from startup.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).applicationInfo.metaData = meta;
        assertEquals("a1", app.runtime.SdkManager.INSTANCE.getAppId());
        assertEquals("a1", sdk.getAppId());
        // The region comes from APP_KEY.
        assertEquals("k1", sdk.getRegion());
        assertEquals("ch1", sdk.getChannel());
    }
}
