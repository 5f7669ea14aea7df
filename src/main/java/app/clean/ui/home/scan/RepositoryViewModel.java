/*
 * Backs the home screen: it starts loading home data into a LiveData as soon as it is built, and
 * it opens a tool's scene when a menu entry is tapped. Loading is handed the view model's scope,
 * which is cancelled when the view model is cleared. Opening a scene stacks a task page over the
 * activity's content and asks an activity-scoped task view model to run the scene's tasks.
 */
package app.clean.ui.home.scan;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.app.common.core.data.HomeData;
import com.app.main.scenes.cooldown.TaskViewModelFactory;
import com.app.scenes.scene.base.manager.MenuRepository;
import com.drakeet.multitype.MultiTypeAdapter;

import app.clean.core.mvvm.repository.HomeRepository;
import app.clean.core.mvvm.viewmodel.BaseViewModel;
import app.clean.feature.home.viewmodel.ScanViewModel;
import app.cleanup.home.model.MenuItem;
import app.cooldown.anim.TaskViewModel;
import app.scenes.lib.manager.scenes.BaseScenes;
import app.scenes.task.TaskFragment;

public final class RepositoryViewModel extends BaseViewModel implements ScanViewModel {

    public final HomeRepository repository;
    private final MutableLiveData<HomeData> homeLiveData;

    public RepositoryViewModel(HomeRepository repository) {
        super(repository);
        this.repository = repository;
        // Must be assigned before init() runs on the next line, since init hands this LiveData to
        // the repository.
        homeLiveData = new MutableLiveData<>();
        init();
    }

    @Override
    public HomeRepository getRepository() {
        return repository;
    }

    public LiveData<HomeData> getHomeLiveData() {
        return homeLiveData;
    }

    /** Loads the home's menus once the view model is made. */
    @Override
    public void init() {
        repository.loadHome(ViewModelKt.getViewModelScope(this), homeLiveData);
    }

    /**
     * Opens the scene of a tapped tool over the activity's content: its task page, which runs the
     * scene's steps. A tool without a scene opens nothing.
     */
    public void openMenu(Context context, MenuItem item) {
        BaseScenes scene = MenuRepository.getInstance().findMenu(item.menuId());
        // Only a FragmentActivity has the support fragment manager used below; any other context,
        // such as an application context, opens nothing.
        if (scene == null || !(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TaskFragment())
                .addToBackStack(null)
                .commit();
        // Scoped to the activity, so repeated taps reuse the same task view model. The completion
        // callback ignores the result.
        new ViewModelProvider(activity, new TaskViewModelFactory()).get(TaskViewModel.class)
                .runTasks(scene.getTaskData(), done -> { });
    }

    public void refreshMenuItem(MultiTypeAdapter adapter, int position, MenuItem item) {
        // The item goes along as a change payload, which RecyclerView passes to the holder's
        // payload-aware bind.
        adapter.notifyItemChanged(position, item);
    }
}
