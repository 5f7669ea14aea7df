package app.clean.ui.home.scan;

import androidx.lifecycle.MutableLiveData;

import app.clean.core.mvvm.repository.HomeRepository;
import app.clean.core.mvvm.viewmodel.BaseViewModel;
import app.clean.feature.home.viewmodel.ScanViewModel;

public final class RepositoryViewModel extends BaseViewModel implements ScanViewModel {

    public final HomeRepository repository;

    /**
     * Passes the repository to the base class and also keeps it here so getRepository can return
     * it as HomeRepository.
     */
    public RepositoryViewModel(HomeRepository repository) {
        super(repository);
        this.repository = repository;
        // the instance is not kept
        new MutableLiveData<>();
        // Called last, after the repository field is set.
        init();
    }

    @Override
    public HomeRepository getRepository() {
        return repository;
    }

}
