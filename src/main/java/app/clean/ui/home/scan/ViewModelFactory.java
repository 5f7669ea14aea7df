/*
 * Builds the home view model with a new repository over a new data source on every request. Any
 * other requested class throws IllegalArgumentException.
 */
package app.clean.ui.home.scan;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.clean.core.mvvm.repository.HomeRepository;
import app.cleanup.home.data.HomeDataImpl;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True for RepositoryViewModel and for any of its supertypes, such as ScanViewModel.
        if (modelClass.isAssignableFrom(RepositoryViewModel.class)) {
            return (T) new RepositoryViewModel(
                new HomeRepository(
                    new HomeDataImpl()
                )
            );
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
