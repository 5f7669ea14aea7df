/*
 * Shows a task screen with a title, an optional description and a list of task items. An
 * activity-scoped TaskViewModel supplies a task result LiveData that drives bindTask. bindTask
 * fills the header views and hands the first task list to bindItems. TaskAdapterFactory builds the
 * MultiTypeAdapter lazily, and bindItems attaches it whenever the RecyclerView has none.
 */
package app.scenes.task;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.core.ui.base.BaseVmFragment;
import com.app.main.R;
import com.app.main.databinding.TaskFragmentBinding;
import app.scenes.lib.entity.CoolDownTaskResult;
import app.scenes.lib.entity.TaskItem;
import app.cooldown.anim.TaskViewModel;
import com.app.main.scenes.cooldown.TaskViewModelFactory;
import com.drakeet.multitype.MultiTypeAdapter;

public final class TaskFragment extends BaseVmFragment<TaskFragmentBinding, TaskViewModel> {
    /**
     * The Lazy lives on the fragment, not on its view, so one adapter is reused across view
     * recreations.
     */
    public final Lazy adapter = LazyKt.lazy(TaskAdapterFactory.INSTANCE);
    public HashMap viewCache;

    public final MultiTypeAdapter getAdapter() {
        return (MultiTypeAdapter) this.adapter.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.scenes_fragment_task;
    }

    @Override
    public void setupRecycler() {
        RecyclerView recyclerView = getBinding().taskRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.taskRecycler");
        // Only the layout manager is set here; the adapter is attached later in bindItems.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void observeData() {
        super.observeData();
        // Observing with the view lifecycle owner stops delivery once the view is destroyed and
        // avoids stacking observers when the view is recreated.
        getViewModel().getTaskResult().observe(getViewLifecycleOwner(), new Observer<CoolDownTaskResult>() {
            @Override
            public final void onChanged(CoolDownTaskResult taskResult) {
                TaskFragment.this.bindTask(taskResult);
            }
        });
    }

    @Override
    public void onPrepare() {
    }

    public final void bindTask(CoolDownTaskResult coolDownTaskResult) {
        // A null result is ignored, leaving whatever was shown before.
        if (coolDownTaskResult != null) {
            TextView titleView = getBinding().taskTitleTv;
            Intrinsics.checkNotNullExpressionValue(titleView, "mBinding.taskTitleTv");
            titleView.setText(coolDownTaskResult.getTitle());
            CharSequence description = coolDownTaskResult.getTipsText();
            // Empty tips hide the description; the old text stays in the view but is not visible.
            if (description.length() == 0) {
                TextView hiddenDescView = getBinding().taskDescTv;
                Intrinsics.checkNotNullExpressionValue(hiddenDescView, "mBinding.taskDescTv");
                // 8 is View.GONE, so the view also takes no layout space.
                hiddenDescView.setVisibility(8);
            } else {
                TextView descView = getBinding().taskDescTv;
                Intrinsics.checkNotNullExpressionValue(descView, "mBinding.taskDescTv");
                descView.setText(description);
                TextView visibleDescView = getBinding().taskDescTv;
                Intrinsics.checkNotNullExpressionValue(visibleDescView, "mBinding.taskDescTv");
                // 0 is View.VISIBLE, which restores the view if an earlier empty result hid it.
                visibleDescView.setVisibility(0);
            }
            bindItems(coolDownTaskResult.getTaskListFirst());
        }
    }

    public final void bindItems(List<TaskItem> list) {
        RecyclerView recyclerView = getBinding().taskRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.taskRecycler");
        // A recreated view has a fresh RecyclerView with no adapter, so the same lazy adapter is
        // reattached here.
        if (recyclerView.getAdapter() == null) {
            RecyclerView targetRecycler = getBinding().taskRecycler;
            Intrinsics.checkNotNullExpressionValue(targetRecycler, "mBinding.taskRecycler");
            targetRecycler.setAdapter(getAdapter());
        }
        MultiTypeAdapter taskAdapter = getAdapter();
        // A null list is replaced with an empty one, which clears the rows.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        taskAdapter.setItems(list);
        // Full refresh with no diffing, so every visible row is rebound.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public TaskViewModel createViewModel() {
        // Scoped to the activity, so fragments of the same activity share one TaskViewModel, built
        // by TaskViewModelFactory on first request.
        ViewModel viewModel = new ViewModelProvider(requireActivity(), new TaskViewModelFactory()).get(TaskViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026del::class.java\n        )");
        return (TaskViewModel) viewModel;
    }
}
