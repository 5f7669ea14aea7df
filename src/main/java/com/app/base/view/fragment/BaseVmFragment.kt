package com.app.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.viewmodel.BaseViewModel

/**
 * The cleanup home's fragment base: the app's data-bound fragment with its view model, whose steps
 * are the views, then the observers, then the data.
 */
abstract class BaseVmFragment<B : ViewDataBinding, VM : BaseViewModel> : app.base.ui.mvvm.BaseVmFragment<B, VM>() {
    fun viewModelOf(): VM = viewModel

    fun getMBinding(): B = binding

    /**
     * Passes null as saved state. Subclasses override this two-argument form.
     */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        super.onCreateView(inflater, container, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    open fun initView() {}

    open fun initObserver() {}

    open fun initData() {}

    /**
     * initObserver sees the views from initView, and initData runs once the observers are in
     * place.
     */
    override fun runSteps() {
        initView()
        initObserver()
        initData()
    }
}
