package rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import kotlin.ranges.IntRange;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bank.money.model.calc.rule.AccountMoney;
import app.bank.money.model.calc.rule.DecimalPrecision;
import app.bank.money.model.calc.rule.InterestRule;

/** rewards-1: the game account's balance is kept under its limit, stored and drawn by its rule. */
@RunWith(RobolectricTestRunner.class)
public class AccountMoneyTest {
    /**
     * One interest range of 250 to 250, always at index 0. With two decimals a draw is 250 / 100 =
     * 2.5; with three it is 250 / 1000 = 0.25.
     */
    private static final InterestRule RULE = new InterestRule() {
        @Override
        public List<IntRange> getInterests() {
            return Collections.singletonList(new IntRange(250, 250));
        }

        @Override
        public int indexFor(float currentMoney) {
            return 0;
        }

        @Override
        public int periodFor(float currentMoney) {
            return 2;
        }
    };

    @Before
    public void setUp() {
        // Runs io work on the calling thread, so saves and loads finish before the next line.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the real schedulers for other tests.
        RxJavaPlugins.reset();
    }

    /**
     * Every account shares a limit of 10 and a starting balance of 1. Idling delivers the stored
     * balance before the account is used.
     */
    private static AccountMoney build(DecimalPrecision precision) {
        AccountMoney.Builder builder = new AccountMoney.Builder()
                .withLimitMoney(10f).withInitialMoney(1f).withRule(RULE);
        if (precision != null) {
            builder.withPrecision(precision);
        }
        AccountMoney money = builder.build();
        shadowOf(Looper.getMainLooper()).idle();
        return money;
    }

    @Test
    public void savedBalanceIsCappedAndReadBack() {
        AccountMoney first = build(DecimalPrecision.TWO_DECIMAL);
        assertEquals(1f, first.getCurrentMoney(), 0f);
        first.saveMoney(12.345f);
        shadowOf(Looper.getMainLooper()).idle();
        // 12.345 exceeds the limit of 10, so 10 is kept.
        assertEquals(10f, first.getCurrentMoney(), 0f);

        // A second account reads back the 10 stored by the first.
        AccountMoney second = build(null);
        assertEquals(10f, second.getCurrentMoney(), 0f);
        assertEquals(10f, second.getMoneyData().getValue(), 0f);
        // The stored two decimals apply to the display as well as to the draws.
        assertEquals("1.50", second.formatMoney(1.5f));
    }

    @Test
    public void drawsFollowTheRuleAndStopAtTheLimit() {
        AccountMoney money = build(DecimalPrecision.TWO_DECIMAL);
        assertEquals(2.5f, money.drawMoney2(false), 1e-6f);
        // The true flag doubles the draw: 2.5 becomes 5.
        assertEquals(5f, money.drawMoney2(true), 1e-6f);
        money.setCurrentMoney(9f);
        // At 9, a draw of 5 would pass the limit of 10, so only the remaining 1 is given.
        assertEquals(1f, money.drawMoney2(true), 1e-6f);
        money.setCurrentMoney(10f);
        // At the limit nothing more is drawn.
        assertEquals(0f, money.drawMoney2(false), 0f);
    }

    @Test
    public void withoutAPrecisionTheDefaultThreeDecimalsScaleTheDraw() {
        assertEquals(0.25f, build(null).drawMoney2(false), 1e-6f);
    }
}
