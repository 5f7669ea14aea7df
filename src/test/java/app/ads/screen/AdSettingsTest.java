package app.ads.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import app.ads.layout.NewsBaseBinding;
import app.ads.layout.NewsCompatBinding;
import app.ads.screen.state.ContentStateStore;
import app.ads.screen.state.LoadState;
import app.ads.settings.AdSettingsProvider;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;
import app.net.api.model.ErrInfo;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {
    @After
    public void clear() {
        // OnlineConfig is a singleton. An empty config is put back so no test sees another test's
        // values.
        OnlineConfig.INSTANCE.setCachedData(new AppConfig());
    }

    private static void errInfo(String json) {
        AppConfig config = new AppConfig();
        // Fields missing from the JSON keep the defaults the getters fall back to.
        config.errInfo = new Gson().fromJson(json, ErrInfo.class);
        OnlineConfig.INSTANCE.setCachedData(config);
    }

    @Test
    public void noticeComesFromTheOnlineConfigWithDefaults() {
        AdSettingsProvider settings = new AdSettingsProvider();
        OnlineConfig.INSTANCE.setCachedData(new AppConfig());
        // An empty config yields an empty notice and a timeout of 50.
        assertEquals("", settings.getNoticeText());
        assertEquals(50, settings.getNoticeTimeout());
        errInfo("{\"text\":\"notice\",\"timeout\":7}");
        assertEquals("notice", settings.getNoticeText());
        assertEquals(7, settings.getNoticeTimeout());
    }

    @Test
    public void popupCapabilityByRom() {
        // With no ROM properties set, the MIUI overlay counts as enabled and floating windows as
        // not allowed.
        assertTrue(RomCompat.isMiuiOverlayEnabled());
        assertFalse(RomCompat.isFloatingWindowAllowed());
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V11");
        // No flag for this SDK level: MIUI is neither EMUI nor vivo, so it is allowed.
        errInfo("{\"miui\":\"00011\"}");
        assertTrue(RomCompat.isMiuiOverlayEnabled());
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        assertFalse(RomCompat.isMiuiOverlayEnabled());
        // Overrides outlive the test, so each one is blanked once its check is done.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "");
        ShadowSystemProperties.override("ro.vivo.os.version", "3.0");
        assertTrue(RomCompat.isFloatingWindowAllowed());
        assertFalse(RomCompat.isMiuiOverlayEnabled());
        ShadowSystemProperties.override("ro.vivo.os.version", "");
    }

    @Test
    public void newsCompatLayoutBindsItsRoot() {
        NewsBaseBinding binding = NewsBaseBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
        // inflate hands back the compat subclass, whose root field is the binding's root view.
        assertTrue(binding instanceof NewsCompatBinding);
        assertSame(binding.getRoot(), binding.root);
    }

    @Test
    public void firstLoadResultWinsUntilReset() {
        ContentStateStore store = ContentStateStore.INSTANCE;
        // The store is a singleton and may hold a state from an earlier test.
        store.reset();
        store.setStateIfEmpty(LoadState.ERROR);
        // This call is ignored because the state is no longer empty.
        store.setStateIfEmpty(LoadState.SUCCESS);
        assertEquals(LoadState.ERROR, store.getState().getValue());
        store.reset();
        store.setStateIfEmpty(LoadState.SUCCESS);
        assertEquals(LoadState.SUCCESS, store.getState().getValue());
    }
}
