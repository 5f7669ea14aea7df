package app.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.base.viewmodel.ToastMessage;
import app.lottery.api.LotteryApi;
import app.lottery.model.LotteryInfo;
import app.lottery.model.LotteryInfo.LotteryAwardItem;
import app.lottery.viewmodel.LotteryViewModel;
import lottery.ui.databinding.LotteryActivityBinding;
import lottery.ui.databinding.LotteryFragmentDialBinding;

/** The lottery's day of free draws: load, draw, the award rows they fill, save and reset. */
@RunWith(RobolectricTestRunner.class)
public class LotteryViewModelTest {
    /**
     * Runs the tasks posted to the main looper so values set by async loads and saves are visible.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call builds a new view model that reads the cache, so it sees what earlier ones saved.
     */
    private static LotteryViewModel loaded() {
        LotteryViewModel vm = new LotteryViewModel();
        vm.loadLotteryInfo();
        idle();
        return vm;
    }

    private static int[] progress(LotteryViewModel vm) {
        // Assumes the three award rows a default day has.
        List<LotteryAwardItem> items = vm.getLotteryInfo().getValue().getAwardItems();
        return new int[] {items.get(0).getProgress(), items.get(1).getProgress(), items.get(2).getProgress()};
    }

    @Test
    public void aNewDayStartsWithThirtyDraws() {
        LotteryViewModel vm = loaded();
        assertEquals(Integer.valueOf(30), vm.getExchangeGameSize().getValue());
        assertEquals(3, vm.getLotteryInfo().getValue().getAwardItems().size());
    }

    @Test
    public void drawsFillTheRowsInTurnAndAreKept() {
        LotteryViewModel vm = loaded();
        // Each draw takes one of the 30 free draws, so six leave 24.
        for (int i = 0; i < 6; i++) {
            vm.drawAward();
            assertNotNull(vm.getPickerState().getValue());
        }
        idle();
        assertEquals(Integer.valueOf(24), vm.getExchangeGameSize().getValue());
        // five draws complete the first row; the sixth counts for the second
        assertEquals(5, progress(vm)[0]);
        assertEquals(1, progress(vm)[1]);
        assertTrue(vm.getLotteryInfo().getValue().getAwardItems().get(0).isCompleted());

        // A fresh view model sees the same 24 and the same second-row progress, so the draws were
        // saved.
        LotteryViewModel again = loaded();
        assertEquals(Integer.valueOf(24), again.getExchangeGameSize().getValue());
        assertEquals(1, progress(again)[1]);
    }

    @Test
    public void yesterdaysDrawsAreReset() {
        LotteryViewModel vm = loaded();
        LotteryInfo old = vm.createDefaultInfo();
        // Two days back puts the cached info on an earlier day; its 3 remaining draws give way to
        // a new day's 30.
        old.updateTime = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        old.setChanceCount(3);
        new LotteryApi().writeCachedData(vm.getGson().toJson(old)).blockingGet();
        assertEquals(Integer.valueOf(30), loaded().getExchangeGameSize().getValue());
    }

    @Test
    public void noDrawIsMadeWhenTheDayIsUsedUp() {
        LotteryViewModel vm = loaded();
        // With no draws left, drawAward changes nothing and only sets the toast.
        vm.getExchangeGameSize().setValue(0);
        vm.drawAward();
        assertEquals(Integer.valueOf(0), vm.getExchangeGameSize().getValue());
        assertEquals(null, vm.getPickerState().getValue());
        assertEquals("今日免费次数已用完", ((ToastMessage) vm.getUiState().getValue()).getMessage());
    }

    @Test
    public void dialLayoutBindsTheIncludedLottery() {
        LotteryFragmentDialBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.lottery_fragment_dial, null, false);
        LotteryActivityBinding lottery = binding.lotteryLayoutBinding;
        assertNotNull(lottery.lotteryPointerIv);
        assertTrue(binding.rootLayout.findViewById(R.id.lottery_dial_iv) == lottery.lotteryDialIv);
        assertTrue(binding.toolbar.getId() == R.id.lottery_toolbar);
    }
}
