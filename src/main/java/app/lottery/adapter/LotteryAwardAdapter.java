/*
 * Renders each award row. The title's progress part is coloured by whether progress has reached
 * the target. The button's label, background and enabled state come from the completed flag and
 * then from progress. The icon depends on the amount, and the subtitle shows the target count.
 */
package app.lottery.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.text.StringsKt;

import app.lottery.R;
import app.lottery.model.LotteryInfo.LotteryAwardItem;

/**
 * @desc 奖励列表
 */
public final class LotteryAwardAdapter extends BaseQuickAdapter<LotteryAwardItem, BaseViewHolder> {

    public LotteryAwardAdapter(List<LotteryAwardItem> data) {
        super(R.layout.lottery_layout_lottery_award, data);
        // Registering the button id lets a child-click listener set on this adapter receive the
        // button's taps.
        addChildClickViewIds(R.id.lottery_small_red_packet_btn);
    }


    @Override
    public void convert(BaseViewHolder holder, LotteryAwardItem item) {
        int progress = item.getProgress();
        int target = item.getTarget();
        // For amount 5, progress 3 and target 10 this yields "5元奖励 3/10".
        String content = item.getAmount() + "元奖励 " + progress + "/" + target;
        SpannableString spannableString = new SpannableString(content);
        if (progress == target) {
            // The span starts just after the first "励". In the example above indexOf returns 3, so
            // characters 4 to the end (" 3/10") are coloured and the amount text keeps its default
            // colour.
            int indexOfStar = StringsKt.indexOf(content, "励", 0, false);
            // 设置前景色
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.lottery_item_color)), indexOfStar + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            int indexOfStar = StringsKt.indexOf(content, "励", 0, false);
            // 设置前景色
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_999999)), indexOfStar + 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.lottery_small_red_packet_title, spannableString);
        int lottery_small_red_packet_btn = R.id.lottery_small_red_packet_btn;
        // The completed flag is checked before progress, so a flagged item always gets an enabled
        // "去完成" button whatever its progress.
        if (item.isCompleted()) {
            holder.setBackgroundResource(lottery_small_red_packet_btn, R.drawable.lottery_list_btn_bg)
                    .setText(lottery_small_red_packet_btn, "去完成")
                    .setEnabled(lottery_small_red_packet_btn, true);

        } else {
            // With the flag unset, the button is disabled either way; only the label tells a
            // reached target from an unreached one.
            if (progress == target) {
                // 已完成
                holder.setBackgroundResource(lottery_small_red_packet_btn, R.drawable.lottery_list_btn_dis_bg)
                        .setText(lottery_small_red_packet_btn, "已完成")
                        .setEnabled(lottery_small_red_packet_btn, false);
            } else {
                // 未完成
                holder.setBackgroundResource(lottery_small_red_packet_btn, R.drawable.lottery_list_btn_bg)
                        .setText(lottery_small_red_packet_btn, "未完成")
                        .setEnabled(lottery_small_red_packet_btn, false);
            }
        }
        // Only an amount of exactly 1 gets the small icon; any other amount uses the big one.
        if (item.getAmount() == 1) {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_small_red_packet_icon);
        } else {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_big_red_packet_icon);
        }
        holder.setText(R.id.lottery_small_red_packet_sub_title, "每天抽奖达到" + item.getTarget() + "次可领取");

    }
}
