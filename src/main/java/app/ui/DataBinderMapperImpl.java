package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.databinding.dialog.*;

/**
 * Mapper of the reward dialogs' module (what the data-binding compiler makes): the binding of each
 * of its layouts, found by the root's "layout/&lt;name&gt;_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds the ten layouts this mapper knows.
     */
    private static final SparseIntArray LAYOUTS = new SparseIntArray(10);

    static {
        // Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. Zero
        // therefore means the layout is not this module's.
        LAYOUTS.put(R.layout.libcommon_dialog_award, 1);
        LAYOUTS.put(R.layout.libcommon_dialog_money_task, 2);
        LAYOUTS.put(R.layout.libcommon_dialog_red_packet, 3);
        LAYOUTS.put(R.layout.libcommon_dialog_withdraw_cash, 4);
        LAYOUTS.put(R.layout.libcommon_fragment_dial_suc_dialog, 5);
        LAYOUTS.put(R.layout.libcommon_fragment_gift_big_dialog, 6);
        LAYOUTS.put(R.layout.libcommon_fragment_lottery_red_packet, 7);
        LAYOUTS.put(R.layout.libcommon_fragment_lottery_red_packet_suc, 8);
        LAYOUTS.put(R.layout.libcommon_fragment_phrase_wrong_tips_dialog, 9);
        LAYOUTS.put(R.layout.libcommon_layout_cash_progress, 10);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The layout id from R is mapped to the switch's local number.
        int local = LAYOUTS.get(layoutId);
        if (local == 0) {
            // Returning null lets the framework try the other mappers.
            return null;
        }
        Object tag = view.getTag();
        switch (local) {
            case 1:
                // A layout can have several variants, so the root's tag must name exactly this
                // one.
                if ("layout/libcommon_dialog_award_0".equals(tag)) {
                    return new AwardBindingImpl(component, view);
                }
                break;
            case 2:
                if ("layout/libcommon_dialog_money_task_0".equals(tag)) {
                    return new MoneyTaskDialogBinding(component, view);
                }
                break;
            case 3:
                if ("layout/libcommon_dialog_red_packet_0".equals(tag)) {
                    return new RedPacketDialogBindingImpl(component, view);
                }
                break;
            case 4:
                if ("layout/libcommon_dialog_withdraw_cash_0".equals(tag)) {
                    return new DialogWithdrawCashBinding(component, view);
                }
                break;
            case 5:
                if ("layout/libcommon_fragment_dial_suc_dialog_0".equals(tag)) {
                    return new DialogSuccessBinding(component, view);
                }
                break;
            case 6:
                if ("layout/libcommon_fragment_gift_big_dialog_0".equals(tag)) {
                    return new GiftBigDialogBinding2(component, view);
                }
                break;
            case 7:
                if ("layout/libcommon_fragment_lottery_red_packet_0".equals(tag)) {
                    return new LotteryRedPacketBindingImpl(component, view);
                }
                break;
            case 8:
                if ("layout/libcommon_fragment_lottery_red_packet_suc_0".equals(tag)) {
                    return new LotteryRedPacketSucBindingImpl(component, view);
                }
                break;
            case 9:
                if ("layout/libcommon_fragment_phrase_wrong_tips_dialog_0".equals(tag)) {
                    return new WrongTipsBindingImpl(component, view);
                }
                break;
            case 10:
                if ("layout/libcommon_layout_cash_progress_0".equals(tag)) {
                    return new CashProgressBinding(component, view);
                }
                break;
        }
        // Reached when the layout is ours but the root's tag does not match it.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has several root views, so there is nothing to bind.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Lookup by tag is not supported, and 0 means no layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Must match the ids in BR. Any other id gives null.
        return localId == BR.progressLayout ? "progressLayout" : localId == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Adds the data-binding library's own mapper, so its ids are resolved too.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
