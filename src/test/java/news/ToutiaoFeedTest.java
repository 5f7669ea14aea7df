package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.bytedance.sdk.dp.proguard.core.WidgetFragment;
import com.qq.v.wxh.MainActivity;
import com.vellafen.module.quavilor.ui.news.NewsScaleFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Toutiao feed config: the news tab shows the content SDK's news tabs through /toutiaonews/news. */
@RunWith(RobolectricTestRunner.class)
public class ToutiaoFeedTest {
    /**
     * Resets to an empty config so later tests do not inherit the Toutiao settings.
     */
    @After
    public void resetConfig() {
        NewsFeedTest.useConfig("{}");
    }

    @Test
    public void toutiaoConfigShowsTheContentSdkNewsInTheNewsTab() {
        NewsFeedTest.useConfig("{\"msgCfg\":{\"sdkType\":\"toutiao\",\"partner\":\"tp\",\"secret\":\"ts\",\"appId\":\"ta\","
                + "\"nativeId\":\"n1\"},\"extraInfo\":{\"tab1\":{\"type\":\"4\"}}}");
        NewsFeedTest.adsOff();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after the switch lets the fragment transactions run before the lookup.
        activity.getTabsManager().switchTab(800);
        NewsFeedTest.idle();
        NewsScaleFragment page = NewsFeedTest.find(activity.getSupportFragmentManager(), NewsScaleFragment.class);
        // The SDK fragment sits in the page's child manager, not the activity's.
        WidgetFragment news = NewsFeedTest.find(page.getChildFragmentManager(), WidgetFragment.class);
        assertNotNull("the content SDK's news page", news);
        // The widget's root view is a TextView here.
        assertEquals("News tabs", String.valueOf(((TextView) news.getView()).getText()));
    }
}
