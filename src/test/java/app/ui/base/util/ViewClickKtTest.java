package app.ui.base.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ViewClickKtTest {
    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void repeatTapsWithinHalfASecondAreDropped() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = new int[1];
        ViewClickKt.onceClick(view, v -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
