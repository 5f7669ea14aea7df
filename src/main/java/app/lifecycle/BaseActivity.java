package app.lifecycle;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's activities (AppActivity).
 */
public abstract class BaseActivity extends FragmentActivity {
    public void finishScreen() {
        finish();
    }
}
