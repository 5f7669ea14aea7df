/*
 * Robolectric tests write through each key-value store and read the values back. The MmkvStore
 * tests seed the legacy mainxxx SharedPreferences file and reset the static initialized flag so
 * that initStore runs again. SharedPrefsHolder is reset the same way, by nulling its preferences.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.cache.PrefsStore;
import app.cache.kv.KvPreferences;
import app.data.AppConfigStore;
import app.runtime.InitTracker;
import app.utils.MmkvStore;
import app.utils.SharedPrefsHolder;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartStoresTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void prefsStoreKeepsSettingsInTheDefaultMmkv() {
        PrefsStore store = PrefsStore.Companion.getInstance();
        store.setWelcomeProtocolTime(42L);
        store.setCardScreenCloseForever(true);
        // Read through getInstance2 after writing through getInstance, so both must reach the same
        // storage.
        assertEquals(42L, PrefsStore.Companion.getInstance2().getWelcomeProtocolTime());
        assertTrue(store.getCardScreenCloseForever());
        // Expected to be false, since nothing in this test sets it.
        assertFalse(store.getLscNewsCloseForever());
    }

    @Test
    public void kvPreferencesStoreBooleansAsInts() {
        KvPreferences kv = KvPreferences.INSTANCE;
        kv.putBoolean("flag", true);
        // true is stored as 1, and getBoolean reads it back from that int.
        assertEquals(1, kv.getInt2("flag", 0));
        assertTrue(kv.getBoolean("flag", false));
        // putLong returns the value it stored.
        assertEquals(7L, kv.putLong("at", 7L));
        assertEquals(7L, kv.getLong2("at", 0L));
        // A key that was never written reads back as an empty string.
        assertEquals("", kv.getString2("never-written"));
    }

    @Test
    public void appConfigStoreReadsBackConfigs() {
        AppConfigStore store = AppConfigStore.COMPANION.getInstance();
        store.setTotalPhraseConfig("{\"n\":3}");
        assertEquals("{\"n\":3}", store.getTotalPhraseConfig());
    }

    @Test
    public void mmkvStoreMigratesLegacyPreferencesOnce() {
        app.getSharedPreferences("mainxxx", Context.MODE_PRIVATE).edit().putInt("coins", 9).commit();
        MmkvStore.initialized = false;
        MmkvStore.initStore(app);
        assertEquals(9, MmkvStore.getInt("coins", 0));
        // MMKV_SAVED is the marker the assertions expect once migration has copied coins.
        assertTrue(MmkvStore.getBoolean("MMKV_SAVED", false));
        MmkvStore.putString("name", "brilavan");
        assertEquals("brilavan", MmkvStore.getString("name", null));
    }

    @Test
    public void mmkvStoreTakesTheDefaultStoresLsnFirst() {
        MMKV.initialize(app);
        // With BM_V_LSN already in the default MMKV, the assertions expect initStore to keep 5 and
        // not to copy gems from the legacy file.
        MMKV.defaultMMKV().putInt("BM_V_LSN", 5);
        app.getSharedPreferences("mainxxx", Context.MODE_PRIVATE).edit().putInt("gems", 9).commit();
        MmkvStore.initialized = false;
        MmkvStore.initStore(app);
        assertEquals(5, MmkvStore.getInt("BM_V_LSN", 0));
        assertEquals(0, MmkvStore.getInt("gems", 0));
    }

    @Test
    public void sharedPrefsHolderAndInitTracker() {
        SharedPrefsHolder.preferences = null;
        SharedPrefsHolder.initPreferences(app);
        SharedPrefsHolder.preferences.edit().putString("k", "v").commit();
        // The holder's preferences are the brilavan file.
        assertEquals("v", app.getSharedPreferences("brilavan", Context.MODE_PRIVATE).getString("k", null));
        int before = InitTracker.instance.getInitState().getCount();
        // Each recordInit adds one to the count, and the state read right after it reports fresh.
        InitTracker.instance.recordInit();
        InitTracker.InitState state = InitTracker.instance.getInitState();
        assertEquals(before + 1, state.getCount());
        assertTrue(state.isFresh());
    }
}
