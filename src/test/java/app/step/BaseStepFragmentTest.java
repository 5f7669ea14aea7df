package app.step;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.base.viewmodel.BaseViewModel;
import app.common.callback.ResultCallback;
import app.ui.base.Layouts;
import app.ui.base.databinding.CleanBinding;

import static org.robolectric.Shadows.shadowOf;

/** launch-3: the three steps run in their declared order, with loading on from start to end. */
@RunWith(RobolectricTestRunner.class)
public class BaseStepFragmentTest {

    /**
     * Logs every call so the order can be checked. stopAtSecond makes the second step hand back
     * false.
     */
    public static class Steps extends BaseStepFragment<CleanBinding, BaseViewModel> {
        final List<String> log = new ArrayList<>();
        boolean stopAtSecond;

        @Override public int getLayoutId() { return Layouts.open_fragment_clean; }
        @Override public BaseViewModel createViewModel() { return new BaseViewModel(); }
        @Override public void setLoading(boolean show) { log.add("loading " + show); }
        @Override public void runFirstStep(ResultCallback<Boolean> callback) { log.add("first"); callback.onResult(true); }
        @Override public void runSecondStep(ResultCallback<Boolean> callback) { log.add("second"); callback.onResult(!stopAtSecond); }
        @Override public void runThirdStep(ResultCallback<Boolean> callback) { log.add("third"); callback.onResult(true); }
    }

    private static Steps run(boolean stopAtSecond) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Steps steps = new Steps();
        steps.stopAtSecond = stopAtSecond;
        // commitNow attaches the fragment at once. The idle then runs anything it posted, so the
        // steps have finished before the log is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, steps).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return steps;
    }

    @Test
    public void stepsRunInDeclaredOrderWithinLoadingAndAFalseStepStopsTheRest() {
        // The declared order is second, third, first, and the names do not show it. Loading is
        // switched on before the first step runs and off after the last.
        assertEquals(List.of("loading true", "second", "third", "first", "loading false"), run(false).log);
        // A false result stops the chain. The third and first steps never run, and loading is
        // never switched off.
        assertEquals(List.of("loading true", "second"), run(true).log);
    }
}
