package app.clean.base.ui.fragment

import androidx.databinding.ViewDataBinding
import app.base.viewmodel.BaseViewModel

/**
 * The cleanup pages' fragment base: the app's data-bound fragment with its view model, whose steps
 * are to set the listeners and observers; the scan status is refreshed each time it shows.
 */
abstract class BaseVmFragment<VB : ViewDataBinding, VM : BaseViewModel> : app.base.ui.mvvm.BaseVmFragment<VB, VM>() {
    abstract fun refreshScanStatus()

    abstract fun initListeners()

    open fun initObservers() {}

    /**
     * Listeners are set first, then observers.
     */
    override fun runSteps() {
        initListeners()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // After super; it runs on every return to the page, not only the first time.
        refreshScanStatus()
    }
}
