package com.mc.cpyr.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.base.viewmodel.BaseViewModel

/** Fragment base of the magic camera: inflates its view binding, makes its ViewModel, then lays out. */
abstract class BaseVmFragment<B : ViewBinding> : Fragment() {
    private var _binding: B? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding: B get() = _binding!!

    abstract fun onCreateViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): B

    abstract fun provideViewModel(): BaseViewModel

    abstract fun initLayout()

    open fun onRefresh() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = onCreateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The returned view model is not kept here; the call only makes sure it exists before
        // initLayout.
        provideViewModel()
        initLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old view while on the back stack.
        _binding = null
    }
}
