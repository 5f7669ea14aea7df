package com.vellafen.module.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$mine;
import com.google.gson.Gson;
import com.jiwandroidpiz.chuctsalloy.vdg.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.model.AdConfig;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Test
    public void mineTabShowsItsMenuAndOpensAnEntry() {
        AppConfig config = new AppConfig();
        // The config is cached before the fragment is built. The expected four entries, with the
        // wheel first, rely on this lottery setting.
        config.settings = new Gson().fromJson("{\"lottery\":\"1\"}", AdConfig.class);
        OnlineConfig.INSTANCE.setCachedData(config);
        // ARouter must be initialised and the mine group added before the path can resolve to the
        // fragment.
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$mine());
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/fragment/home").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        // The root is measured and laid out by hand so that the list binds its rows. Without this,
        // findViewByPosition has nothing to return.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1200);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = root.findViewById(R.id.mine_list);
        assertEquals(4, list.getAdapter().getItemCount());
        View wheel = list.getLayoutManager().findViewByPosition(0);
        assertEquals("幸运大转盘", ((TextView) wheel.findViewById(R.id.mine_item_title)).getText().toString());
        assertEquals(View.VISIBLE, wheel.findViewById(R.id.mine_item_badge).getVisibility());
        // The native ad is shown under the menu.
        assertEquals(1, ((FrameLayout) root.findViewById(R.id.mine_ad)).getChildCount());

        List<String> broadcasts = new ArrayList<>();
        // The receiver is registered before the click, which sends a local broadcast with this
        // action.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("wifi_action_lottery_wheel"));
        wheel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[wifi_action_lottery_wheel]", broadcasts.toString());
        // A second layout rebinds the first row, which now shows its badge hidden after the click.
        root.layout(0, 0, 480, 1200);
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.mine_item_badge).getVisibility());
    }
}
