package news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qq.w.h.Aqdt;
import com.tz.gg.pipe.web.WebDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.config.model.FeedConfig;
import app.feed.inplace.opener.FallbackFragmentLoader;
import app.feed.inplace.opener.FeedPanelController;
import app.feed.inplace.opener.InplaceFeedOpener;
import app.feed.inplace.opener.ToggleClickListener;
import app.feed.inplace.opener.ViewReenableOnDismiss;
import app.feed.inplace.opener.popup.MenuPopup;
import app.news.category.tab.CateTabFragment;
import app.news.category.tab.CpuItem;
import app.news.category.tab.QihuFeedItem;
import app.newsfeed.tab.TabFeedLoader;
import io.reactivex.rxjava3.core.Observable;

@RunWith(RobolectricTestRunner.class)
public class InplaceOpenerTest {
    public static class Page extends Aqdt {
    }

    /** news-4/5/6: the in-place opener opens the article; the menu toggles; a failed feed reloads. */
    @Test
    public void inPlaceOpenerMenuToggleAndFeedFallback() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        CpuItem raw = new Gson().fromJson("{\"source\":\"s\",\"url\":\"https://n.example/2\"}", CpuItem.class);
        // The in-place opener shows the article in a WebDialogFragment within this activity.
        new InplaceFeedOpener(page, page).dispatchClick(new QihuFeedItem("qihu", raw), new View(page));
        // The dialog is added by posted work, so the looper is idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(NewsFeedTest.find(page.getSupportFragmentManager(), WebDialogFragment.class));

        ImageView anchor = new ImageView(page);
        page.setContentView(anchor);
        MenuPopup popup = new MenuPopup(new TextView(page));
        // The dismiss listener re-enables the anchor that the toggle disabled while the popup
        // shows.
        popup.setOnDismissListener(new ViewReenableOnDismiss(anchor));
        anchor.setOnClickListener(new ToggleClickListener(popup, anchor));
        anchor.performClick();
        assertTrue(popup.isPopupShowing());
        assertFalse(anchor.isEnabled());
        // A second toggle click dismisses the popup.
        new ToggleClickListener(popup, anchor).onClick(anchor);
        assertFalse(popup.isPopupShowing());
        // Re-enabling happens after a delay; 250 ms of looper time is enough for it to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(anchor.isEnabled());

        FeedConfig config = new Gson().fromJson("{\"sdkType\":\"baidu\",\"category\":true}", FeedConfig.class);
        TabFeedLoader loader = new TabFeedLoader(null, page, false, false, false, false);
        // A failed first load is passed to the fallback. With category true it answers with a
        // CateTabFragment. wrap turns the returned source into an Observable.
        Object fragment = Observable.wrap(new FallbackFragmentLoader(config, new FeedPanelController(loader))
                .apply(new IllegalStateException("first load failed"))).blockingFirst();
        assertTrue(fragment instanceof CateTabFragment);
    }
}
