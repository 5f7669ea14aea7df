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
import app.common.data.bean.AdItem;
import app.sdk.base.ad.api.event.model.AdItemHolder;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {
    @Test
    public void sessionLoadsThroughTheManagerAndRendersIntoItsContainer() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        List<AdEvent> events = new ArrayList<>();
        AdSession session = open(activity, parent, events);

        // Listeners see load success, then load end, then show success, in that order.
        assertEquals(List.of(AdEvent.LOAD_SUCCESS, AdEvent.LOAD_END, AdEvent.SHOW_SUCCESS), events);
        assertEquals(1, parent.getChildCount());
        assertEquals(AdStatus.SHOW_SUCCESS, session.getAdStatus().get());

        // The position's next session is served the ad preloaded into the cache, and renders it too.
        FrameLayout next = new FrameLayout(activity);
        events.clear();
        open(activity, next, events);
        assertEquals(List.of(AdEvent.LOAD_SUCCESS, AdEvent.LOAD_END, AdEvent.SHOW_SUCCESS), events);
        assertEquals(1, next.getChildCount());
    }

    private static AdSession open(ComponentActivity activity, FrameLayout parent, List<AdEvent> events) {
        // AdItemHolder takes the type first and the position second. AdItem takes them the other
        // way round.
        AdSession session = new AdSession(new AdItemHolder("feed", "session_pos", activity),
                new AdItem("session_pos", "feed"), message -> events.add(message.event));
        session.attachContainer(new IAdContainer() {
            public Activity getActivity() { return activity; }
            public FrameLayout getParent() { return parent; }
        }, null);
        // Loading and rendering run as posted main-thread work, so the looper is drained before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return session;
    }
}
