package com.mc.cpyr.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.base.viewmodel.BaseViewModel;
import app.base.viewmodel.ToastMessage;

/**
 * A fragment whose view is a data binding: createBinding makes it, then initBinding and onInitView
 * run once the view exists. A ToastMessage state of the view model is shown as a toast.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    private B binding;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract BaseViewModel getViewModel();

    public void initBinding() {
    }

    public void onInitView() {
    }

    public void _$_clearFindViewByIdCache() {
    }

    public final B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        // The view's lifecycle, not the fragment's, so binding updates stop when the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the view lifecycle owner, the observer is removed in each onDestroyView. A
        // recreated view therefore never gets a second observer.
        getViewModel().getUiState().observe(getViewLifecycleOwner(), state -> {
            if (state instanceof ToastMessage) {
                Toast.makeText(requireContext(), ((ToastMessage) state).getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Runs after the toast observer is attached, so messages set during setup are not missed
        // once the view starts.
        initBinding();
        onInitView();
    }
}
