package app.foundation.kit.core.arch.viewmodel.base;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.lifecycle.ConfigManager;

/** ViewModel with the application context; onDestroy runs when the ViewModel is cleared. */
public abstract class BaseViewModel extends ViewModel {
    public Context getAppContext() {
        return ConfigManager.Companion.getAppContext();
    }

    @Override
    protected void onCleared() {
        // onDestroy runs once, when the ViewModel's owner is finished for good; subclasses release
        // resources there.
        onDestroy();
    }

    public void onDestroy() {
    }
}
