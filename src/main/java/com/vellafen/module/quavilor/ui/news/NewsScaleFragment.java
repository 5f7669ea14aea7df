package com.vellafen.module.quavilor.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.quavilor.ui.news.guide.NewsScaleViewModel;

/**
 * Route /quavilor/fragment/news: hosts the feed of the tab of its type ("4", the news feed), which
 * NewsScaleViewModel loads; a failed load shows its message.
 */
public class NewsScaleFragment extends Fragment {
    /**
     * Subclasses override this to pick another tab; it is read once, when the view is created.
     */
    public String tabType() {
        return "4";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The id lets the child transaction place the feed inside this frame.
        root.setId(R.id.quavilor_container);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After a restore the child manager brings the feed back itself, so no new load starts.
        if (savedInstanceState != null) return;
        NewsScaleViewModel model = new ViewModelProvider(this).get(NewsScaleViewModel.class);
        model.loadData(requireActivity(), tabType(), result -> {
            // The result can arrive after the view is gone; it is then dropped.
            if (!isAdded() || getView() == null) return;
            if (result.getData() != null) {
                // The callback may come after state has been saved, where a plain commit would
                // throw.
                getChildFragmentManager().beginTransaction().replace(R.id.quavilor_container, result.getData()).commitAllowingStateLoss();
            } else {
                TextView message = new TextView(view.getContext());
                message.setText(result.getMessage());
                ((ViewGroup) view).addView(message);
            }
        });
    }
}
