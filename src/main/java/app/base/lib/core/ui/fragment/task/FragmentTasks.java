package app.base.lib.core.ui.fragment.task;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/** Runs work on the main thread after the current pass, only while the fragment has its view. */
public final class FragmentTasks {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Fragment fragment;

    private FragmentTasks(Fragment fragment) {
        this.fragment = fragment;
    }

    public static FragmentTasks of(Fragment fragment) {
        return new FragmentTasks(fragment);
    }

    public void post(Runnable task) {
        // Posting makes the task run after the current main-thread pass. The view is checked at
        // run time, so a task whose view has gone by then is dropped.
        MAIN.post(() -> {
            if (fragment.getView() != null) task.run();
        });
    }
}
