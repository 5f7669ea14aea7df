package app.base.ui.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Fragment with a data-bound layout and its view model: once the view exists it sets up the title
 * bar, then runs its steps.
 */
abstract class BaseVmFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    /**
     * Set in onCreateView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    /**
     * Set in onViewCreated, so setupTitleBar and runSteps can use it but onCreateView cannot.
     */
    lateinit var viewModel: VM

    /** Scope of the fragment's view: cancelled when the view goes. */
    val uiScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    open fun setupTitleBar() {}

    open fun runSteps() {}

    open fun clearCache() {}

    /**
     * The fragment's own scope. Unlike uiScope, it outlives the view until onDestroy.
     */
    fun scope(): CoroutineScope = lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view's owner, so bound LiveData stops updating when the view is destroyed, not the
        // fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called on every view creation, before setupTitleBar and runSteps, which rely on it.
        viewModel = createViewModel()
        setupTitleBar()
        runSteps()
    }
}
