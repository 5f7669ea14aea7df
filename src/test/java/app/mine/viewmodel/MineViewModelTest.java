package app.mine.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$mine;
import com.app.ad.core.video.status.model.AdEvent;
import com.app.ui.main.data.MineRepository;
import com.app.ui.main.model.ApkMenuItem;
import com.app.ui.main.model.MineMenuItem;
import com.google.gson.Gson;
import com.tz.gg.pipe.web.IDownloader;
import com.vellafen.module.mine.ui.detail.MineDetailFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.model.AdConfig;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;

@RunWith(RobolectricTestRunner.class)
public class MineViewModelTest {
    private final List<String> broadcasts = new ArrayList<>();
    private FragmentActivity activity;
    private MineViewModel viewModel;

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        viewModel = new MineViewModel(new MineRepository(activity));
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"wifi_action_lottery_wheel", "wifi_action_lottery_card", "wifi_action_phrase"}) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
    }

    private static void settings(String json) {
        AppConfig config = new AppConfig();
        config.settings = json == null ? null : new Gson().fromJson(json, AdConfig.class);
        OnlineConfig.INSTANCE.setCachedData(config);
    }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (Object item : viewModel.getItems().getValue()) {
            out.add(item instanceof MineMenuItem ? ((MineMenuItem) item).getTitle() : item.toString());
        }
        return out;
    }

    @Test
    public void menuKeepsOnlyGamesTheOnlineSettingsTurnOn() {
        settings("{\"lottery\":\"1\",\"ggl\":\"0\",\"phone\":\"1\"}");
        viewModel.loadItems(activity);
        assertEquals("[幸运大转盘, 抽奖, 更多功能, 精选页面, 其他]", titles().toString());

        // Without settings every game is off; the other entries stay.
        settings(null);
        viewModel.loadItems(activity);
        assertEquals("[更多功能, 精选页面, 其他]", titles().toString());
    }

    @Test
    public void clickClearsAndSavesTheBadgeThenOpensTheGame() {
        settings("{\"lottery\":\"1\"}");
        viewModel.loadItems(activity);
        MineMenuItem wheel = (MineMenuItem) viewModel.getItems().getValue().get(0);
        viewModel.onItemClick(activity, null, 0, wheel);
        assertEquals(Integer.valueOf(0), viewModel.getSelectedPosition().getValue());
        assertEquals("", new MineRepository(activity).getMenuItems().get(0).getMsg());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[wifi_action_lottery_wheel]", broadcasts.toString());

        // Turned off since the menu was built: the click only explains.
        settings("{\"lottery\":\"0\"}");
        viewModel.onItemClick(activity, null, 0, wheel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("对不起,暂不支持幸运大转盘", ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(1, broadcasts.size());
    }

    @Test
    public void itemWithStatusOneOpensOnlyAfterTheVideoAd() {
        settings("{\"ggl\":\"1\"}");
        MineMenuItem card = new MineMenuItem(1, "刮刮乐", 1, "");
        viewModel.onItemClick(activity, null, 1, card);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("AdDialogFragment#my_video"));
        assertTrue(broadcasts.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("[wifi_action_lottery_card]", broadcasts.toString());
        assertEquals(0, card.getStatus());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AdDialogFragment#my_video"));
    }

    @Test
    public void subPageEntryOpensTheMineDetailPage() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$mine());
        viewModel.onItemClick(activity, null, 4, new MineMenuItem(4, "更多功能", 0, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("/mine/fragment/home_detail") instanceof MineDetailFragment);
    }

    @Test
    public void guideDialogShowsOnce() {
        viewModel.showGuideDialog(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("MineGuideDialog"));
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        viewModel.showGuideDialog(other);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(other.getSupportFragmentManager().findFragmentByTag("MineGuideDialog"));
    }
}
