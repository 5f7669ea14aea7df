package com.base.core.framework.ui.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Activity base: sets up the binding, then the views, once created. */
open class BaseActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding comes first so that initView can use its views. Both run after
        // super.onCreate.
        initBinding(savedInstanceState)
        initView()
    }

    open fun initBinding(savedInstanceState: Bundle?) {}

    open fun initView() {}

    /** Scope of the screen's work, cancelled when it is destroyed. */
    fun activityScope(): CoroutineScope = lifecycleScope
}
