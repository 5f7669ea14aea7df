package com.mc.cpyr.module_phrase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_phrase.R;

/** Binding of phrase_fragment_phrase: the idiom grid, the choices, the counters and the ad slot. */
public class PhraseFragmentPhraseBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is found by
     * its tag, not an id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phrase_header, 1);
        sViewsWithIds.put(R.id.phrase_total_right_count_tv, 2);
        sViewsWithIds.put(R.id.phrase_day_remaining_count_tv, 3);
        sViewsWithIds.put(R.id.phrase_content_layout, 4);
        sViewsWithIds.put(R.id.phrase_recycler, 5);
        sViewsWithIds.put(R.id.phrase_answer_recycler, 6);
        sViewsWithIds.put(R.id.coin_image, 7);
        sViewsWithIds.put(R.id.phrase_day_reward_remaining_count_tv, 8);
        sViewsWithIds.put(R.id.phrase_ad_layout, 9);
    }

    public final FrameLayout rewardLayout;
    public final FrameLayout phraseHeader;
    public final TextView phraseTotalRightCountTv;
    public final TextView phraseDayRemainingCountTv;
    public final FrameLayout phraseContentLayout;
    public final RecyclerView phraseRecycler;
    public final RecyclerView phraseAnswerRecycler;
    public final View coinImage;
    public final TextView phraseDayRewardRemainingCountTv;
    public final FrameLayout phraseAdLayout;

    public PhraseFragmentPhraseBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots are the root plus the nine ids above. null means the layout has no include
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public PhraseFragmentPhraseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each index must match its slot in sViewsWithIds. A mismatch gives a ClassCastException
        // or the wrong view.
        rewardLayout = (FrameLayout) bindings[0];
        phraseHeader = (FrameLayout) bindings[1];
        phraseTotalRightCountTv = (TextView) bindings[2];
        phraseDayRemainingCountTv = (TextView) bindings[3];
        phraseContentLayout = (FrameLayout) bindings[4];
        phraseRecycler = (RecyclerView) bindings[5];
        phraseAnswerRecycler = (RecyclerView) bindings[6];
        coinImage = (View) bindings[7];
        phraseDayRewardRemainingCountTv = (TextView) bindings[8];
        phraseAdLayout = (FrameLayout) bindings[9];
        // Clears the layout tag on the root; setRootTag then marks the root as bound to this
        // binding.
        rewardLayout.setTag(null);
        setRootTag(root);
        // With no variables, the rebind this schedules has nothing to set, and executeBindings is
        // empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
