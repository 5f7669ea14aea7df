package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        RuntimeEnvironment.getApplication();
        AppSdk sdk = SdkRegistry.sdkRef.get();
        assertTrue(sdk instanceof SdkAdapter);

        List<int[]> changes = new ArrayList<>();
        sdk.setOnChangeListener((type, status) -> changes.add(new int[] {type, status}));
        SdkManager.get().onConfigResult(ConfigType.CTYPE_XYX.ordinal(), ResultStatus.FAIL_NET.ordinal());
        int[] last = changes.get(changes.size() - 1);
        assertEquals(sdk.getPlatformId(), last[0]);
        // A network failure is in the flag checker's failure group, and is not a success.
        assertTrue(sdk.getFlagChecker().isFlagThreeEnabled(last[1]));
        assertFalse(sdk.getFlagChecker().isFlagTwoEnabled(last[1]));

        List<AppSdk.ChannelInfo> infos = new ArrayList<>();
        sdk.requestChannelInfo(infos::add);
        SdkManager.get().setBuyChannel("buy1", "sub1", 0);
        AppSdk.ChannelInfo info = infos.get(infos.size() - 1);
        assertEquals("buy1", info.getChannel1());
        assertEquals("sub1", info.getChannel2());
        assertTrue(sdk.getChannelInfo().toString(), sdk.getChannelInfo().isComplete());
    }
}
