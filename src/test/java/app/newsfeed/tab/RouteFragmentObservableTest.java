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
        // ARouter.init reads the app's versionName, which the manifest does not set yet.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1";
        ARouter.init(app);
        new RouteFragmentObservable("/tab/none").test()
                .assertError(e -> e instanceof NullPointerException && e.getMessage().contains("/tab/none"));
    }
}
