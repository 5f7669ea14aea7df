/*
 * Drives the lottery screen and its dial fragment under Robolectric. ARouter is set up with the
 * lottery route group, and RxJava's computation scheduler is replaced by a TestScheduler. setUp
 * stores a balance of 12.5 in the cash_rule preferences, builds LotteryMainActivity and finds the
 * dial by its fragment tag. Each spin moves the test clock past the pointer's throttle, taps the
 * pointer and runs the main looper for three seconds. The tests then look for an AwardDialog among
 * the activity's fragments and compare its tag with the one that the picked option's weight calls
 * for.
 */
package com.mc.cpyr.module_lottery.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$lottery;
import com.mc.cpyr.common.dialog.AwardDialog;
import com.qq.ui.lottery.LotteryMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** The lottery screen (/lottery/main) with its dial (/lottery/dial), spun by tapping the pointer. */
@RunWith(RobolectricTestRunner.class)
public class LotteryDialTest {
    private final TestScheduler clock = new TestScheduler();
    private LotteryMainActivity activity;
    private LotteryFragment dial;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        ARouter.init(app);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$lottery());
        // the pointer's one-second throttle runs on this clock
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // a player with 12.50 in the balance
        app.getSharedPreferences("cash_rule", Context.MODE_PRIVATE).edit().putFloat("cur_money", 12.5f).commit();
        // Built only after the balance is committed and the scheduler is replaced, so the screen
        // sees both as it opens.
        activity = Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
        idle();
        // The dial is found by tag only after idling, since the fragment is added as the activity
        // starts.
        dial = (LotteryFragment) activity.getSupportFragmentManager().findFragmentByTag("LotteryFragment");
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so later tests do not run on this test's clock.
        RxJavaPlugins.reset();
    }

    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the pointer and lets the dial turn to its end. */
    private void spin() {
        // Moving the clock two seconds first gets past the one-second throttle window left by any
        // earlier tap, so every tap in a row of spins gets through.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        dial.getBinding().lotteryLayoutBinding.lotteryPointerIv.performClick();
        // Three seconds of looper time lets the dial's turn run to its end before anything is
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private AwardDialog shownDialog() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AwardDialog) {
                return (AwardDialog) f;
            }
        }
        // Null when no award dialog is showing, as happens while the reward ad is up.
        return null;
    }

    private String expectedTag(int weight) {
        // Weight 60 maps to the gold dialog tag, 15 to the red-packet tag, and any other weight to
        // the gift-bag tag.
        return weight == 60 ? "GameGoldAwardDialog" : weight == 15 ? "GameRedPacketAwardDialog" : "GameGiftBagAwardDialog";
    }

    @Test
    public void spinTurnsTheDialToThePickAndShowsItsAward() {
        // the header counts up to the balance as the dial opens
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds the count-up has reached the stored 12.5, shown with two decimals and
        // a currency sign.
        assertEquals("12.50\u5143", ((TextView) dial.overlayHost.getView().getMoneyView()).getText().toString());
        // 30 exchange games are left before the spin; the spin uses one, leaving 29.
        assertEquals(Integer.valueOf(30), dial.getLotteryViewModel().getExchangeGameSize().getValue());
        spin();
        int weight = dial.randomOption.getWeight();
        // The dial's final rotation depends on the pick: 270 degrees for weight 60, 315 for 15 and
        // 180 for any other weight, compared with zero tolerance.
        assertEquals(weight == 60 ? 270f : weight == 15 ? 315f : 180f, dial.currentRotation, 0f);
        assertEquals(Integer.valueOf(29), dial.getLotteryViewModel().getExchangeGameSize().getValue());
        AwardDialog shown = shownDialog();
        assertNotNull(shown);
        assertEquals(expectedTag(weight), shown.getTag());
    }

    @Test
    public void aRecreatedScreenKeepsOneDial() {
        // recreate destroys and rebuilds the activity; the restored fragments must not be joined
        // by a second dial.
        activity = Robolectric.buildActivity(LotteryMainActivity.class).setup().recreate().get();
        idle();
        int dials = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            dials += f instanceof LotteryFragment ? 1 : 0;
        }
        // Counts every LotteryFragment in the manager, so a dial added again on recreation would
        // show up as 2.
        assertEquals(1, dials);
    }

    @Test
    public void everyFifthSpinGoesThroughTheRewardAd() {
        for (int i = 0; i < 4; i++) {
            spin();
            AwardDialog shown = shownDialog();
            assertNotNull(shown);
            // Each award is dismissed and the looper idled, so the next lookup cannot find a
            // leftover dialog.
            shown.dismiss();
            idle();
        }
        spin();
        // the fifth spin shows the reward ad (the ad stand-in) and no award yet
        assertNull(shownDialog());
        // The ad dialog lives in the dial fragment's child manager, not the activity's, under this
        // tag.
        assertNotNull(dial.getChildFragmentManager().findFragmentByTag("AdDialog#extra_mfzs"));
        // the award follows once the ad closes
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After four seconds the ad has closed, and the award dialog for the same pick is showing.
        assertEquals(expectedTag(dial.randomOption.getWeight()), shownDialog().getTag());
    }
}
