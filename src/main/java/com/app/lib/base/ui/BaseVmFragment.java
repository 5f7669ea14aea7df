package com.app.lib.base.ui;

import androidx.databinding.ViewDataBinding;

import app.base.viewmodel.BaseViewModel;
import app.lifecycle.BaseBindingFragment;

/** A binding fragment that names the view model its screen works with. */
public abstract class BaseVmFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> {
    /**
     * Each screen returns the view model it works with.
     */
    public abstract BaseViewModel provideViewModel();
}
