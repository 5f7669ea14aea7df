package com.dn.vi.app.base.arch.gmvp.ext;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.imaging.lifecycle.LifecycleListener;

@RunWith(RobolectricTestRunner.class)
public class PresenterLifecycleBinderTest {

    @Test
    public void presenterFollowsOwnerFromCreateToDestroy() {
        List<String> calls = new ArrayList<>();
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);
        ComponentActivity activity = controller.get();
        PresenterLifecycleBinder binder = new PresenterLifecycleBinder();
        // Both fields are set before the binder observes, so the first event already has a
        // presenter.
        binder.lifecycleOwner = activity;
        binder.presenter = new LifecycleListener() {
            @Override
            public void subscribe() {
                calls.add("subscribe");
            }

            @Override
            public void unsubscribe() {
                calls.add("unsubscribe");
            }
        };
        // Added while the activity is not yet created, so the binder sees every event from
        // ON_CREATE on.
        activity.getLifecycle().addObserver(binder);

        controller.create().start().resume();
        // create, start and resume together give exactly one subscribe.
        assertEquals(List.of("subscribe"), calls);
        controller.pause().stop().destroy();
        // pause, stop and destroy together give exactly one unsubscribe.
        assertEquals(List.of("subscribe", "unsubscribe"), calls);
    }
}
