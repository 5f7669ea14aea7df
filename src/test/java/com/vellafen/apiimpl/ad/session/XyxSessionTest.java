/*
 * Checks that XyxSession, attached to a real activity and parent, loads and renders without ever
 * calling reset on its ad item. The test sets the container and event sink fields directly before
 * attaching, because attaching starts the work. It then idles the main looper so posted steps run.
 * It expects status LOAD_END and exactly the events SHOW_SUCCESS, REWARD, LOAD_SUCCESS and
 * LOAD_END in that order.
 */
package com.vellafen.apiimpl.ad.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.single.container.AdStatus;
import app.ad.base.sdk.model.container.IAdContainer;
import app.ad.base.sdk.model.item.entity.AdEvent;
import app.ads.core.sdk.nativead.data.NativeAdData;
import app.core.base.lib.ad.data.container.XyxAdItem;
import support.component.base.AdHostOwner;

@RunWith(RobolectricTestRunner.class)
public class XyxSessionTest {
    /**
     * Adds nothing but the AdHostOwner interface to a plain ComponentActivity.
     */
    public static class AdHost extends ComponentActivity implements AdHostOwner {
    }

    @Test
    public void sessionLoadsOnCreateThenRendersWithoutResettingItsItem() {
        // setup() takes the host to resumed before the session is attached.
        ComponentActivity activity = Robolectric.buildActivity(AdHost.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        List<AdEvent> events = new ArrayList<>();
        int[] resets = {0};
        XyxSession session = new XyxSession();
        // The item counts reset calls and returns null native data, so rendering has to work
        // without it.
        session.container = new XyxAdItem() {
            public void reset() { resets[0]++; }
            public String getName() { return "xyx"; }
            public NativeAdData getNativeData() { return null; }
        };
        // Keeps only each message's event, in the order delivered.
        session.eventSubject = message -> events.add(message.event);
        session.attachContainer(new IAdContainer() {
            public Activity getActivity() { return activity; }
            public FrameLayout getParent() { return parent; }
        }, null);

        // Runs every step the session posted to the main thread during and after attaching.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, resets[0]);
        assertEquals(AdStatus.LOAD_END, session.getAdStatus().get());
        // List equality also fails on a duplicate, missing or reordered event.
        assertEquals(List.of(AdEvent.SHOW_SUCCESS, AdEvent.REWARD, AdEvent.LOAD_SUCCESS, AdEvent.LOAD_END), events);
    }
}
