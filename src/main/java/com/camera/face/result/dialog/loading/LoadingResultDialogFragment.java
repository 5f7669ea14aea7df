package com.camera.face.result.dialog.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.base.lib.core.common.data.Resource;
import app.camera.dispatch.CameraFaceDispatch;
import app.ui.base.ObserverFragment;

/**
 * Shown while the magic camera prepares the photo (path) for an effect (typeName); it reports 1
 * once the prepared photo is ready.
 */
public class LoadingResultDialogFragment extends ObserverFragment {

    /**
     * Both values go into the arguments so they survive the fragment being recreated.
     */
    public static LoadingResultDialogFragment newInstance(String path, String typeName) {
        LoadingResultDialogFragment dialog = new LoadingResultDialogFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("typeName", typeName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        LoadingResultBinding binding = LoadingResultBinding.inflate(inflater, container);
        // requireArguments throws if the fragment was not made through newInstance.
        binding.loadingText.setText(getString(app.R.string.camera_loading_result,
                requireArguments().getString("typeName")));
        return binding;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back and outside touches don't close it; it closes itself only on a Success result.
        setCancelable(false);
        // Tied to the fragment's lifecycle; loading and error results are ignored and leave the
        // dialog up.
        CameraFaceDispatch.INSTANCE.getResultLiveData().observe(this, result -> {
            if (result instanceof Resource.Success) {
                postResult(1);
                // Allows state loss, as the result can arrive after the state has been saved.
                dismissAllowingStateLoss();
            }
        });
    }
}
