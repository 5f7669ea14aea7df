package com.app.core.ui.base

import androidx.databinding.ViewDataBinding
import app.base.viewmodel.BaseViewModel

/**
 * The scene pages' fragment base: the app's data-bound fragment with its view model, whose steps
 * are to set up the list, observe the data, then prepare the page.
 */
abstract class BaseVmFragment<B : ViewDataBinding, VM : BaseViewModel> : app.base.ui.mvvm.BaseVmFragment<B, VM>() {
    abstract fun setupRecycler()

    open fun observeData() {}

    open fun onPrepare() {}

    /**
     * The list exists before data is observed, and onPrepare runs last.
     */
    override fun runSteps() {
        setupRecycler()
        observeData()
        onPrepare()
    }
}
