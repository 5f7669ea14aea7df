package com.main.home.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the main screen's view model. */
public final class MainViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Always makes a MainViewModel; the cast throws for any other requested class.
        return modelClass.cast(new MainViewModel());
    }
}
