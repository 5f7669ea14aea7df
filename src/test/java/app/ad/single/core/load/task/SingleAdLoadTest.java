/*
 * Checks that SingleAdLoad.startLoad(true) flags itself loading at once. Once the main looper
 * runs, the flag is cleared and one loaded render for its position is left in AdCacheManager.
 */
package app.ad.single.core.load.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.render.nativead.AdRenderWrap;
import app.ad.single.core.load.cache.AdCacheManager;
import app.adapi.nativead.data.item.AdItem;

@RunWith(RobolectricTestRunner.class)
public class SingleAdLoadTest {
    @Test
    public void autoLoadPreloadsOneRenderIntoTheCacheAndFrees() {
        SingleAdLoad load = new SingleAdLoad("single_pos");
        load.startLoad(true);
        assertTrue(load.loading.get());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(load.loading.get());
        // With the preload in the cache, createAutoLoad returns null for this position.
        assertNull(AdCacheManager.Companion.getInstance().createAutoLoad("single_pos"));
        // The cache is looked up by an AdItem built for the same position.
        AdRenderWrap cached = AdCacheManager.Companion.getInstance().getCachedRender(new AdItem("home", "single_pos"));
        assertTrue(cached.getCallbackWrap().isLoaded());
    }
}
