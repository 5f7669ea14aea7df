package app.lifecycle;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Base of the app's activities (AppActivity).
 */
public abstract class BaseActivity extends FragmentActivity {
    public void finishScreen() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate();
        initView();
    }

    /** The setup hook of screens that need no saved state; runs inside onCreate. */
    public void onCreate() {
    }

    /** Where a screen sets up its views; runs at the end of onCreate. */
    public void initView() {
    }

    /** Scope of the screen's work, cancelled when it is destroyed. */
    public CoroutineScope getActivityScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }
}
