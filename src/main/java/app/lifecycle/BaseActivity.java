package app.lifecycle;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlinx.coroutines.CoroutineScope;

/**
 * Base of the app's activities (AppActivity): after creation it runs initView, setupViews and the
 * no-argument onCreate hook; checkParams tells whether the screen got what it needs.
 */
public abstract class BaseActivity extends FragmentActivity {
    public final PublishSubject<Object> destroyed = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super first, so the window exists before the hooks set up views; the hooks always run in
        // this order.
        super.onCreate(savedInstanceState);
        initView();
        setupViews();
        onCreate();
    }

    public void initView() {
    }

    public void setupViews() {
    }

    public void onCreate() {
    }

    public boolean checkParams() {
        return true;
    }

    public boolean isParamsValid() {
        return checkParams();
    }

    /** A screen without its parameters closes. */
    public void onParamsInvalid() {
        finish();
    }

    public CoroutineScope activityScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    /** Scope of the screen's work, cancelled when it is destroyed. */
    public CoroutineScope getActivityScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    public void dismiss() {
        finish();
    }

    public void finishScreen() {
        dismiss();
    }

    /** Called when the screen leaves the foreground. */
    public void onBackgrounded() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every onStop, so it also fires when another activity covers this one.
        onBackgrounded();
    }

    /** Ends a stream when this screen is destroyed. */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        // A stream bound after onDestroy never ends, since a PublishSubject does not replay.
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy, so bound streams end before the activity tears down.
        destroyed.onNext(Boolean.TRUE);
        super.onDestroy();
    }
}
