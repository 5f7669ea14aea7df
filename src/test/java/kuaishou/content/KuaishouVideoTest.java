package kuaishou.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.kit.core.page.store.ParamStore;
import com.google.gson.Gson;
import com.qq.uf.u.FragmentContainerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.config.model.TabConfigs;
import app.tabs.TabsHelper;
import app.video.content.api.page.PageEvent;
import app.video.content.api.page.PageEventType;
import app.video.content.api.page.VideoEvent;
import app.video.content.api.page.VideoEventType;

/** The type "3" tab's Kuaishou short-video page, from the route /kuaishouv/video. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouVideoTest {
    private final ActivityController<FragmentContainerActivity> host;

    public KuaishouVideoTest() {
        // The container activity takes its fragment from this entry, so the entry must be stored
        // before the activity is built.
        ParamStore.Companion.getInstance().put("Contain:Fragment", new Fragment());
        host = Robolectric.buildActivity(FragmentContainerActivity.class).setup();
    }

    @After
    public void clearStore() {
        // A non-fragment value leaves nothing for a later host to pick up.
        ParamStore.Companion.getInstance().put("Contain:Fragment", "none");
    }

    private void show(Fragment fragment) {
        // commitNow creates the fragment's view before the assertions read it.
        host.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void videoTabShowsTheKuaishouPageFromItsRoute() {
        TabConfigs.TabCfg tab = new Gson().fromJson(
                "{\"type\":\"3\",\"sdkAppid\":\"ks-app\",\"sdkCode\":\"1001\",\"promoteld\":\"p1\"}", TabConfigs.TabCfg.class);
        Fragment page = TabsHelper.instance.createFragment(host.get(), tab, false).blockingFirst();
        show(page);
        // The page's text ends with the tab's sdkCode, here "1001".
        assertEquals("快手短视频 1001", ((TextView) page.getView()).getText().toString());
    }

    @Test
    public void pageEventsFollowTheFragmentAndASecondFragmentComesFromAFreshPage() {
        // A position id that is not a number gives posId 0.
        KuaishouContentPage page = KuaishouPageLoader.preload(host.get(), "ks-app", "not-a-number", "");
        assertEquals(0, page.scene.getPosId());
        List<PageEventType> pageEvents = new ArrayList<>();
        List<VideoEventType> videoEvents = new ArrayList<>();
        page.pageEvents.observeForever(e -> pageEvents.add(((PageEvent) e).type));
        page.videoEvents.observeForever(e -> videoEvents.add(((VideoEvent) e).type));

        Fragment first = page.getFragment();
        show(first);
        // Pausing and resuming the host adds PAUSE and RESUME after ENTER on both streams.
        host.pause().resume();
        assertEquals(List.of(PageEventType.ENTER, PageEventType.PAUSE, PageEventType.RESUME), pageEvents);
        assertEquals(List.of(VideoEventType.START, VideoEventType.PAUSED, VideoEventType.RESUME), videoEvents);

        Object firstPage = page.contentPage;
        // Each getFragment builds a new content page, so the second fragment is a different
        // object.
        Fragment second = page.getFragment();
        assertNotSame(first, second);
        assertNotSame(firstPage, page.contentPage);
        show(second); // the first page's listeners were taken off: its fragment's pause and leave are not heard
        assertEquals(PageEventType.ENTER, pageEvents.get(pageEvents.size() - 1));
        assertTrue(pageEvents.indexOf(PageEventType.LEAVE) < 0);
    }
}
