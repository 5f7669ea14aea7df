/*
 * Tests AbstractSession through anonymous subclasses that count startRender calls, attached to a
 * container whose activity and parent are both null. The first test sends LOAD_SUCCESS twice and
 * expects one render. It then clears the rendered flag so tryRender reaches a render that throws,
 * which must leave the status SHOW_FAILED and drop the container reference. The second test has
 * startLoad report success right away and expects attachContainer alone to lead to a render.
 */
package com.vellafen.apiimpl.ad.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.single.container.AdStatus;
import app.ad.base.sdk.model.container.IAdContainer;

@RunWith(RobolectricTestRunner.class)
public class AbstractSessionTest {
    @Test
    public void rendersOnceAfterLoadSuccessAndClosesOnAFailedRender() {
        // A one-element array lets the anonymous class change the count.
        int[] renders = {0};
        AbstractSession session = new AbstractSession(null) {
            // The first render succeeds and any later one throws, so the throw is reached only
            // after rendered is cleared.
            public void startRender() { if (++renders[0] > 1) throw new IllegalStateException("gone"); }
            public void startLoad() { }
        };
        session.attachContainer(new IAdContainer() {
            public android.app.Activity getActivity() { return null; }
            public android.view.ViewGroup getParent() { return null; }
        }, null);
        session.updateStatus(AdStatus.LOAD_SUCCESS);
        // A repeated LOAD_SUCCESS must not render again.
        session.updateStatus(AdStatus.LOAD_SUCCESS);
        assertEquals(1, renders[0]);

        // rendered is a public flag, and clearing it lets tryRender call startRender a second
        // time.
        session.rendered.set(false);
        session.tryRender();
        assertEquals(AdStatus.SHOW_FAILED, session.getAdStatus().get());
        assertNull(session.getContainerReference());
    }

    @Test
    public void withoutALifecycleAttachingLoadsAndRenders() {
        int[] renders = {0};
        AbstractSession session = new AbstractSession(null) {
            public void startRender() { renders[0]++; }
            public void startLoad() { updateStatus(AdStatus.LOAD_SUCCESS); }
        };
        session.attachContainer(new IAdContainer() {
            public android.app.Activity getActivity() { return null; }
            public android.view.ViewGroup getParent() { return null; }
        }, null);
        assertEquals(1, renders[0]);
    }
}
