/*
 * Robolectric tests that drive the news screens from a remote config. Each scenario installs a
 * config parsed with Gson into OnlineConfig, forces the manifest's AD_ENABLED meta-data to
 * "false", builds the main activity or a bare FragmentActivity, and then searches its fragment
 * tree. The find and idle helpers here are also used by NewsRulesTest. The scenarios cover the
 * video tab's page provider, the news tab's category strip and paged feed with pull-to-refresh and
 * article launch, and the web dialog that leads into the ad step dialog.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobads.nativecpu.CpuArticleActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jiwandroidpiz.chuctsalloy.vdg.R;
import com.qq.v.wxh.MainActivity;
import com.vellafen.module.quavilor.ui.news.NewsScaleFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.FragmentActivity;

import com.ads.flow.step.runner.AdStepDialog;
import com.tz.gg.pipe.web.WebDialogFragment;

import app.feed.dialog.FeedOpener;
import app.news.category.tab.CpuItem;
import app.news.category.tab.QihuFeedItem;
import app.text.strings.StringDecoder;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;
import app.news.category.tab.CateTabFragment;
import app.news.category.tab.InjectTarget;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    /**
     * Fields the json omits are left unset in the AppConfig, so "{}" caches a config with no
     * settings.
     */
    static void useConfig(String json) {
        OnlineConfig.INSTANCE.setCachedData(new Gson().fromJson(json, AppConfig.class));
    }

    /**
     * Runs after every test so a config one test installs in the shared OnlineConfig.INSTANCE does
     * not leak into the next.
     */
    @After
    public void resetConfig() {
        useConfig("{}");
    }

    /** The news tab shows only with ads off (AD_ENABLED false in the manifest's meta-data). */
    static void adsOff() {
        // Edits the package manager shadow's own ApplicationInfo for this package, so later
        // meta-data reads through the package manager see the change.
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        // Copies the existing meta-data so its other keys survive; a null bundle starts empty.
        Bundle meta = info.metaData == null ? new Bundle() : new Bundle(info.metaData);
        meta.putString("AD_ENABLED", "false");
        info.metaData = meta;
    }

    /**
     * Depth-first search that returns the first fragment of the given type. Each fragment is
     * checked before its children, and only added fragments have their child manager searched.
     * Returns null when nothing matches, including for an empty manager.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Five passes give tasks queued by earlier tasks, such as nested fragment transactions, more
     * chances to run before the assertions.
     */
    static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoTabHasAPageWhenTheConfigListsAVideoTab() {
        // Tab1 of type "3" with ads off must give the video tab a non-null fragment provider.
        useConfig("{\"extraInfo\":{\"tab1\":{\"type\":\"3\"}}}");
        adsOff();
        assertNotNull(new app.home.tab.item.VideoTab().getFragmentProvider());
    }

    @Test
    public void newsTabShowsCategoriesAndFeedAndOpensAnArticle() {
        useConfig("{\"msgCfg\":{\"sdkType\":\"baidu\",\"category\":true,\"appId\":\"a1\"},"
                + "\"extraInfo\":{\"tab1\":{\"type\":\"4\"}}}");
        adsOff();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Holds the index of the last tab whose type is "800", or -1 when there is none; the loop
        // keeps scanning after a match.
        int news = -1;
        for (int i = 0; i < activity.getTabs().size(); i++) {
            if ("800".equals(activity.getTabs().get(i).getType())) news = i;
        }
        assertTrue("news tab shows", news >= 0);
        // Switches by the numeric tab type, not by the index found above.
        activity.getTabsManager().switchTab(800);
        idle();
        NewsScaleFragment page = find(activity.getSupportFragmentManager(), NewsScaleFragment.class);
        assertNotNull(page);
        CateTabFragment categories = find(page.getChildFragmentManager(), CateTabFragment.class);
        assertNotNull("the news route hosts the category screen", categories);
        TabLayout tabs = categories.getView().findViewById(R.id.tabs);
        assertEquals(12, tabs.getTabCount());
        assertEquals("推荐", String.valueOf(tabs.getTabAt(0).getText()));

        InjectTarget feed = find(categories.getChildFragmentManager(), InjectTarget.class);
        assertNotNull("the first category's feed page", feed);
        RecyclerView list = feed.getView().findViewById(R.id.list);
        // The first page of the first category's feed holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        // Measuring and laying out at 1080 by 300 gives the list a real viewport, so the scrolls
        // and child lookups below act on laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        // news-14: pull-to-refresh only at the top; the end of the list loads the next page.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) feed.getView();
        // Scrolls down one pixel and back so scroll listeners fire while the list sits at its top,
        // which must leave pull-to-refresh enabled.
        list.scrollBy(0, 1);
        list.scrollBy(0, -1);
        assertTrue(pull.isEnabled());
        // A scroll far past the end reaches the last row. After idling, the next page of ten is
        // appended (10 to 20), and because the list is no longer at its top, pull-to-refresh is
        // off.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(!pull.isEnabled());
        // Returning to the top and laying out again makes child 0 the first row's view.
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 300);
        View row = list.getChildAt(0);
        String title = String.valueOf(((TextView) row.findViewById(R.id.title)).getText());
        assertTrue(title, title.startsWith("频道 1022"));

        // Robolectric records the started intent instead of launching it; the intent must name
        // CpuArticleActivity and carry the row's title as EXTRA_TITLE.
        row.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(CpuArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(title, article.getStringExtra(CpuArticleActivity.EXTRA_TITLE));
    }

    /** news-3: a content item opens in the web dialog; closing it shows the feed ad step. */
    @Test
    public void contentItemOpensInTheWebDialogThenTheAd() {
        // A bare FragmentActivity is enough because FeedOpener gets the activity and the item
        // directly, with no main screen or config.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CpuItem raw = new Gson().fromJson("{\"title\":\"t\",\"source\":\"来源\",\"url\":\"https://n.example/1\"}", CpuItem.class);
        FeedOpener.INSTANCE.openFeed(activity, new QihuFeedItem("qihu", raw));
        idle();
        WebDialogFragment web = find(activity.getSupportFragmentManager(), WebDialogFragment.class);
        assertNotNull(web);
        // The dialog receives the item's url in its "webUrl" argument and shows the item's source,
        // not its title, as its heading.
        assertEquals("https://n.example/1", web.requireArguments().getString("webUrl"));
        assertEquals("来源", String.valueOf(((TextView) web.getView().findViewById(R.id.web_title)).getText()));

        // Closing the web dialog must remove it and then show the ad step dialog, which is looked
        // up by a tag whose suffix comes from StringDecoder.
        web.getView().findViewById(R.id.web_close).performClick();
        idle();
        // Either state is accepted because the removal may still be in progress when this check
        // runs.
        assertTrue(web.isRemoving() || !web.isAdded());
        Fragment ad = activity.getSupportFragmentManager().findFragmentByTag("ADialogFragment#" + StringDecoder.decodeString219());
        assertTrue(ad instanceof AdStepDialog);
        // The ad step dialog's own close button must dismiss it.
        ad.getView().findViewById(R.id.ad_step_close).performClick();
        idle();
        assertTrue(!ad.isAdded());
    }
}
