package app.lifecycle;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's activities (AppActivity).
 */
public abstract class BaseActivity extends FragmentActivity {
    public void finishScreen() {
        finish();
    }

    /** Checks the screen's start parameters; a screen with none to check is valid. */
    public boolean checkParams() {
        return true;
    }

    public final boolean isParamsValid() {
        return checkParams();
    }

    /** A screen started with parameters it can't use closes. */
    public void onParamsInvalid() {
        finish();
    }

    /** Builds the screen's views; a screen whose views need no setup leaves it empty. */
    public void setupViews() {
    }
}
