package app.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.lottery.adapter.LotteryAwardAdapter;
import app.lottery.api.LotteryApi;
import app.lottery.model.LotteryInfo.LotteryAwardItem;
import app.runtime.WeightedPicker;
import kotlin.ranges.IntRange;
import lottery.ui.databinding.LotteryActivityBinding;

/** The lottery's award rows, its cache, its amount picker and its layout binding. */
@RunWith(RobolectricTestRunner.class)
public class LotteryPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private View row(RecyclerView list, int position) {
        // Holds only after measure and layout; before that there is no view holder for the
        // position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void awardRowsShowProgressAndClaimState() {
        // Arguments read as amount, then the two numbers shown as "x/y", then a flag; the rows
        // cover both numbers equal with the flag set, equal without it, and the first falling
        // short.
        LotteryAwardAdapter adapter = new LotteryAwardAdapter(Arrays.asList(
                new LotteryAwardItem(1, 5, 5, true),
                new LotteryAwardItem(5, 10, 10, false),
                new LotteryAwardItem(10, 3, 15, false)));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind all three rows so
        // row() can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View claimable = row(list, 0);
        assertEquals("1元奖励 5/5", text(claimable, R.id.lottery_small_red_packet_title));
        assertEquals("每天抽奖达到5次可领取", text(claimable, R.id.lottery_small_red_packet_sub_title));
        assertEquals("去完成", text(claimable, R.id.lottery_small_red_packet_btn));
        assertTrue(claimable.findViewById(R.id.lottery_small_red_packet_btn).isEnabled());

        View claimed = row(list, 1);
        assertEquals("已完成", text(claimed, R.id.lottery_small_red_packet_btn));
        assertFalse(claimed.findViewById(R.id.lottery_small_red_packet_btn).isEnabled());

        View open = row(list, 2);
        assertEquals("未完成", text(open, R.id.lottery_small_red_packet_btn));
        assertFalse(open.findViewById(R.id.lottery_small_red_packet_btn).isEnabled());
        // an amount of 1 gets the small packet icon, the others the big one
        assertEquals(R.drawable.lottery_small_red_packet_icon, icon(claimable));
        assertEquals(R.drawable.lottery_big_red_packet_icon, icon(claimed));
    }

    private int icon(View row) {
        ImageView image = row.findViewById(R.id.lottery_small_red_packet_iv);
        // Robolectric records the resource id a drawable was made from, so the icon is compared by
        // id.
        return Shadows.shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cacheReadsBackWhatWasWritten() {
        LotteryApi api = new LotteryApi();
        // An empty cache reads back as an empty string, not as an error.
        assertEquals("", api.readCachedData().blockingGet());
        api.writeCachedData("{\"drawNum\":30}").blockingGet();
        // A new LotteryApi reads the value back, so the cache outlives the instance that wrote it.
        assertEquals("{\"drawNum\":30}", new LotteryApi().readCachedData().blockingGet());
    }

    @Test
    public void amountPickerFollowsTheWeights() throws InterruptedException {
        LotteryApi api = new LotteryApi();
        Map<Integer, Integer> counts = new HashMap<>();
        for (int i = 0; i < 400; i++) {
            // each picker seeds its Random with the clock, as one draw a second does in the app
            Thread.sleep(1);
            WeightedPicker.Option<IntRange> option = api.createAwardPicker();
            IntRange range = option.getValue();
            int weight = option.getWeight();
            // each weight goes with its own range
            assertEquals(weight == 60 ? 20 : weight == 15 ? 60 : 150, range.getFirst());
            assertEquals(weight == 60 ? 50 : weight == 15 ? 70 : 200, range.getLast());
            counts.merge(weight, 1, Integer::sum);
        }
        // Weights 60, 15 and 25 sum to 100, so 400 picks expect about 240, 60 and 100; the deltas
        // leave room for chance.
        assertEquals(240, counts.get(60), 40);
        assertEquals(60, counts.get(15), 30);
        assertEquals(100, counts.get(25), 35);
    }

    @Test
    public void lotteryLayoutBindsItsViews() {
        LotteryActivityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                R.layout.lottery_layout_lottery, null, false);
        assertSame(binding.getRoot().findViewById(R.id.lottery_dial_iv), binding.lotteryDialIv);
        assertSame(binding.getRoot().findViewById(R.id.lottery_pointer_iv), binding.lotteryPointerIv);
        assertSame(binding.getRoot().findViewById(R.id.lottery_list_view), binding.lotteryListView);
        assertSame(binding.getRoot().findViewById(R.id.lottery_ad), binding.lotteryAd);
        assertSame(binding.getRoot().findViewById(R.id.lottery_tip_title), binding.lotteryResidueView);
        binding.lotteryResidueView.setAutoNum(7);
        assertTrue(binding.lotteryResidueView.numView.getText().toString().contains("7"));
    }
}
