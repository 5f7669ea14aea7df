package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.kit.core.page.store.ParamStore;
import com.qq.uf.u.FragmentContainerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ContainerPageTest {
    public static class Page extends Fragment {
    }

    /**
     * The store is shared across tests. Putting "none" back keeps a stored Page from reaching the
     * next test's container.
     */
    @After
    public void clearStore() {
        ParamStore.Companion.getInstance().put("Contain:Fragment", "none");
    }

    @Test
    public void routeOpensTheContainerWhichHostsTheStoredFragment() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the started activity is checked here. The intent is reused below so the container
        // is built the way the route starts it.
        ARouter.getInstance().build("/base/page/container").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), started.getComponent().getClassName());

        Page page = new Page();
        // The page must be stored before the activity is built, because the container reads the
        // store during setup.
        ParamStore.Companion.getInstance().put("Contain:Fragment", page);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        assertSame(page, activity.getFragment());
        assertSame(page, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertFalse(activity.isFinishing());

        // Back on the hosted page closes the container itself.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void containerWithoutAFragmentCloses() {
        // Nothing usable is stored here, so the container finishes during setup rather than
        // staying open empty.
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        assertNotNull(controller.get());
        assertTrue(controller.get().isFinishing());
    }
}
