package com.main.ui.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * Activity whose content is the data binding of getLayoutId(), with the view model that
 * createViewModel() makes. initData reads the intent before initView builds the screen.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {
    private B binding;
    private VM viewModel;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public abstract void initView();

    public abstract void initData(Bundle bundle);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // With a lifecycle owner, LiveData used in the layout updates the views while the activity
        // is active.
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        // Gets savedInstanceState, which is null on a first start; the binding and view model
        // already exist here.
        initData(savedInstanceState);
        initView();
    }

    public final B getBinding() {
        return binding;
    }

    public final VM getViewModel() {
        return viewModel;
    }
}
