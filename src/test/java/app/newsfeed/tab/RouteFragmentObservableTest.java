package app.newsfeed.tab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteFragmentObservableTest {
    @Test
    public void unknownRouteIsAnError() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        new RouteFragmentObservable("/tab/none").test()
                .assertError(e -> e instanceof NullPointerException && e.getMessage().contains("/tab/none"));
    }
}
