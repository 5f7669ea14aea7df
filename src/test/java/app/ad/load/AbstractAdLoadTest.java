/*
 * Tests AbstractAdLoad together with AdLoadManager and its ad render. load() makes a minimal load
 * whose createLoadData returns the item it was built with. Loads are queued per position: a held
 * position gets no render, and the second load for a position waits until the first has been
 * shown. The load-end callback reaches its listener only after the loaded ad shows, and then once.
 */
package app.ad.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilavan.ad.common.ADRender;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.manager.AdLoadManager;
import ad.single.container.AdStatus;
import app.ad.render.nativead.AdRenderWrap;
import app.common.data.bean.AdItem;
import app.core.lib.sdk.ad.AdInterruptSwitch;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AbstractAdLoadTest {
    private static AbstractAdLoad load(String adId) {
        AdItem data = new AdItem(adId, "feed");
        return new AbstractAdLoad(data) {
            protected AdItem createLoadData() { return data; }
        };
    }

    @Test
    public void managerHandsEachLoadToItsPositionsSingleLoadUnlessTheSwitchHoldsItBack() {
        // The interrupt switch holds back any item whose ad id is "held_pos"; it is reset after
        // the looper runs so later tests are not held.
        AdInterruptSwitch.Companion.getInstance().setAllAdInterrupt(item -> item.getAdId().equals("held_pos"));
        AbstractAdLoad held = load("held_pos");
        AbstractAdLoad load = load("mgr_pos");
        AbstractAdLoad next = load("mgr_pos");
        AdLoadManager.Companion.getInstance().addLoad(held);
        AdLoadManager.Companion.getInstance().addLoad(load);
        // Two loads share "mgr_pos", so the second queues behind the first.
        AdLoadManager.Companion.getInstance().addLoad(next);
        idle();
        AdInterruptSwitch.Companion.getInstance().setAllAdInterrupt(null);

        assertNull(held.getRender());
        // The load follows its render's ad; the next one waits until its load has ended and shown.
        assertTrue(load.isLoaded() && load.isLoadEnded());
        assertNull(next.getRender());
        // Marking the first load shown lets the manager start the next one for the same position.
        load.onStatusChanged(AdStatus.SHOW, "");
        idle();
        assertTrue(load.isShown());
        assertTrue(next.isLoaded());
    }

    @Test
    public void loadEndIsDeliveredOnceAfterTheLoadedAdIsShown() {
        AbstractAdLoad load = load("abs_pos");
        List<Boolean> ends = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda returns Unit.INSTANCE.
        load.setLoadEndCallback(result -> { ends.add(result); return Unit.INSTANCE; });
        AdRenderWrap render = new AdRenderWrap(
                new app.adapi.nativead.data.item.AdItem("feed", "abs_pos"), ADRender.oo0oOOoO("abs_pos"));
        load.attachRender(render);

        load.dispatchStatus(AdStatus.LOADED, "");
        load.dispatchStatus(AdStatus.LOAD_SUCCESS, "");
        // Before SHOW, no load end is delivered even though the ad has loaded.
        load.loadEndCallback(true, false);
        assertEquals(List.of(), ends);

        load.dispatchStatus(AdStatus.SHOW, "");
        idle();
        load.loadEndCallback(true, false);
        // destroy after delivery adds nothing, so the list holds exactly one true.
        load.destroy();
        assertEquals(List.of(true), ends);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
