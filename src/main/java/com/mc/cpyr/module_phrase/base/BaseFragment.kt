package com.mc.cpyr.module_phrase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A fragment whose view is the data binding of getLayoutId(); initData runs once the view exists,
 * and scope lives as long as the view.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {
    lateinit var binding: B

    /**
     * Use this only between onCreateView and onDestroyView; outside that span, viewLifecycleOwner
     * throws.
     */
    val scope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    abstract fun getLayoutId(): Int

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // LiveData in the layout follows the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after binding is assigned, so initData can use binding and scope.
        initData()
    }
}
