package lottery.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.module.lottery.main.LayoutIds;
import lottery.ui.databinding.LotteryActivityBindingImpl;
import lottery.ui.databinding.LotteryFragmentDialBindingImpl;

/**
 * Mapper for the lottery module's layouts: the dial fragment's layout, and its included lottery
 * layout, which binds as LotteryActivityBinding, the type the dial's binding holds it as.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get answers 0 for an unknown layout id.
     */
    public static final int LAYOUT_LOTTERYFRAGMENTDIAL = 1;
    public static final int LAYOUT_LOTTERYLAYOUTLOTTERY = 2;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lottery_fragment_dial, LAYOUT_LOTTERYFRAGMENTDIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lottery_layout_lottery, LAYOUT_LOTTERYLAYOUTLOTTERY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 0 means the layout is not in this module; returning null lets another mapper try.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Data binding tags a bound layout's root with "layout/<name>_0"; a view without that
            // tag was not inflated through data binding.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LOTTERYFRAGMENTDIAL:
                    if ("layout/lottery_fragment_dial_0".equals(tag)) {
                        return new LotteryFragmentDialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lottery_fragment_dial is invalid. Received: " + tag);
                case LAYOUT_LOTTERYLAYOUTLOTTERY:
                    if ("layout/lottery_layout_lottery_0".equals(tag)) {
                        return new LotteryActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lottery_layout_lottery is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This is always null, because none of these layouts is bound from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/lottery_fragment_dial_0".equals(tag)) {
            return LayoutIds.lottery_fragment_dial;
        }
        if ("layout/lottery_layout_lottery_0".equals(tag)) {
            return LayoutIds.lottery_layout_lottery;
        }
        // 0 tells the caller the tag belongs to no layout here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the catch-all id 0 has a name here.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters' mapper is added so its bindings resolve too.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
