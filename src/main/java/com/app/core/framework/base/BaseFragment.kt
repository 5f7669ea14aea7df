package com.app.core.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A fragment over a view binding: the subclass inflates the binding, and once the view exists its
 * back button is bound and its data set up.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    private var _binding: B? = null
    /**
     * Throws before onCreateView and after onDestroyView, so read it only while the view exists.
     */
    val binding: B
        get() = _binding!!

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun getViewModel(): BaseViewModel

    open fun initData() {}

    open fun bindBackButton() {}

    /** Work bound to the view: cancelled when the view is destroyed. */
    fun viewScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    /** Work bound to the fragment itself. */
    fun fragmentScope(): CoroutineScope = lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button is bound before initData runs.
        bindBackButton()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views after they are destroyed.
        _binding = null
    }
}
