package app.splash.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.common.callback.ResultCallback
import app.runtime.SdkManager
import app.ui.base.util.FeatureGate
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Runs the launch steps before the main screen. Its subscriptions end with the ViewModel.
 */
class StartupViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    /** The flow goes on once the app's SDK has its configuration (the app's start hands it over). */
    fun awaitConfig(callback: ResultCallback<Boolean>) {
        // Answers at once with whether init has already happened. It does not wait.
        callback.onResult(SdkManager.INSTANCE.isInited())
    }

    /**
     * Shows the splash ad when ads are on, and reports true once it has given its first result
     * (click, error, or close and timeout); without ads it reports true at once.
     */
    fun showSplashAd(activity: FragmentActivity, onResult: (Boolean) -> Unit) {
        if (!FeatureGate.INSTANCE.isEnabled()) {
            onResult(true)
            return
        }
        disposables.add(
            SplashFragment.newInstance().showSplashAdIn(activity.supportFragmentManager)
                .take(1)
                .subscribe { onResult(true) }
        )
    }

    override fun onCleared() {
        // Drops the pending ad subscription, so onResult never fires after the ViewModel is gone.
        disposables.clear()
    }
}
