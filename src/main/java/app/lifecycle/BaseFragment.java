package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.util.BaseRunnable;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Base fragment class that keeps its content view across view recreations.
 * The [setupViews] function is called when the content view has just been created
 * and should be used to attach the components.
 *
 * It provides the following lifecycle signals:
 *
 * [onViewReady] is called from [onViewCreated]. The argument is true when the view needs to
 * be set up.
 *
 * [onRestoreViewState] is called after the activity has called its own `onActivityCreated`
 * function. The fragment will then restore its state, [onRestoreState], if the view was just created.
 * Saved fragment information is removed within [onCreate].
 *
 */
public abstract class BaseFragment extends Fragment {
    /**
     * safeToInflate equals needsSetup: true only when onCreateView has just built a new content
     * view.
     */
    public void onViewReady(boolean safeToInflate) {
    }

    /**
     * Restore a view's state based on an instance [Bundle].
     */
    public void onRestoreViewState( Bundle savedInstanceState) {
    }

    /**
     * Restore a fragment's state when its view was just created.
     */
    public void onRestoreState( Bundle savedInstanceState){}

    /**
     * Used only when getLayoutResId returns zero or less; the default returns null, so subclasses
     * without a layout must override it.
     */
    public View createContentView( LayoutInflater inflater,  ViewGroup container){
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return null;
    }

    public abstract int getLayoutResId();

    public abstract void setupViews();

    public final View getContentView() {
        return this.contentView;
    }

    /**
     * getViewLifecycleOwner throws while there is no view, so the view scope is used only when a
     * view exists, else the fragment scope.
     */
    public final CoroutineScope getLifecycleScope() {
        CoroutineScope scope;
        if (this.getView() != null) {
            LifecycleOwner owner = this.getViewLifecycleOwner();
            Intrinsics.checkExpressionValueIsNotNull(owner, "viewLifecycleOwner");
            scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((LifecycleOwner)owner);
        } else {
            scope = this.getFragmentLifecycleScope();
        }

        return scope;
    }

    public final AtomicReference<Object> getListenerRef() {
        return this.listenerRef;
    }

    public final ResumeTask getResumeTask() {
        return this.resumeTask;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Removed before super.onCreate reads the bundle, so child fragments are not restored
            // from the saved state.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a ResumePauseListener in listenerRef is notified; any other value is ignored.
        Object r = this.listenerRef.get();
        if (r != null) {
            if (r instanceof ResumePauseListener) {
                ((ResumePauseListener)r).onPaused((Object)this);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Object r = this.listenerRef.get();
        if (r != null) {
            if (r instanceof ResumePauseListener) {
                ((ResumePauseListener)r).onResumed((Object)this);
            }

        }
        // ResumeTask, whose doRun calls onPostResume, runs after the listeners have been told of
        // the resume.
        resumeTask.run();
    }

    public void onPostResume() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // A kept view is reused: needsSetup becomes false, so setupViews and onRestoreState are
        // skipped, and it is detached because a view with a parent cannot be added again.
        View contentView = this.contentView;
        if (contentView != null) {
            this.needsSetup = false;
            ViewParent parent = contentView.getParent();
            ViewGroup parentGroup;
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            } else {
                parentGroup = null;
            }

            if (parentGroup != null) {
                parentGroup.removeView(contentView);
            }

            return contentView;
        } else {
            int res = this.getLayoutResId();
            // A positive layout id is inflated without attaching; zero or negative falls back to
            // createContentView, which may return null.
            if (res > 0) {
                contentView = inflater.inflate(res, container, false);
            } else {
                contentView = this.createContentView(inflater, container);
            }

            this.contentView = contentView;
            // first time
            this.needsSetup = true;
            return this.contentView;
        }
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, before setupViews.
        this.onViewReady(needsSetup);

        if (needsSetup) {
            this.setupViews();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.onRestoreViewState(savedInstanceState);
        // Fragment state is restored only for a newly built content view; view state restoration
        // runs every time.
        if (needsSetup) {
            this.onRestoreState(savedInstanceState);
        }

    }

    public final CoroutineScope getFragmentLifecycleScope() {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
    }

    /**
     * Content view kept across view recreations.
     */
    public View contentView;
    /**
     * Set by onCreateView: true for a newly built content view, false when the kept one is reused.
     */
    public boolean needsSetup;
    public AtomicReference<Object> listenerRef = new AtomicReference();
    public HashMap viewCache;
    public final ResumeTask resumeTask = new ResumeTask();

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // contentView is kept, so the next onCreateView reuses it instead of building a new one.
        this.clearViewCache();
    }

    public final class ResumeTask extends BaseRunnable {
        @Override
        public void doRun() {
            onPostResume();
        }

        public ResumeTask() {
        }

    }
}
