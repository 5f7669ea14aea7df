package app.ui.base.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class FragmentRouterTest {
    @Test
    public void titleFragmentGoesToTheTitledContainerWithTheFragmentPath() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        Postcard[] seen = new Postcard[1];
        FragmentRouter.startTitleFragment(app, "/news/list", postcard -> {
            seen[0] = postcard;
            return Unit.INSTANCE;
        });
        assertEquals("/open/activity/container_title", seen[0].getPath());
        assertEquals("/news/list", seen[0].getExtras().getString("fragment:path"));
    }
}
