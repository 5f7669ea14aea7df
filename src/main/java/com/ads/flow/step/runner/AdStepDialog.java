package com.ads.flow.step.runner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.adsdk.mediation.core.api.callback.event.AdEvent;
import com.app.core.result.ResultCallback;
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver;
import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.ui.base.BaseDialogFragment;

/**
 * The ad step's dialog with a plain placeholder ad (no ad SDK runs here). It reports SHOW, CLICK and
 * CLOSE; closing reports 0 as its result.
 */
public final class AdStepDialog extends BaseDialogFragment<Integer> {
    ResultCallback<AdEvent> callback;

    static AdStepDialog newInstance(String stepId, String cacheKey, boolean cancelable, ResultCallback<AdEvent> callback) {
        AdStepDialog dialog = new AdStepDialog();
        Bundle args = new Bundle();
        args.putString("stepId", stepId);
        args.putString("cacheKey", cacheKey);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public ReactiveFragmentResultObserver<Integer> createObserver() {
        return new ReactiveFragmentResultObserver<>();
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ad_step_dialog, container, false);
        root.findViewById(R.id.ad_step_ad).setOnClickListener(v -> report(AdEvent.CLICK));
        root.findViewById(R.id.ad_step_close).setOnClickListener(v -> {
            report(AdEvent.CLOSE);
            postResult(0);
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        report(AdEvent.SHOW);
    }

    private void report(AdEvent event) {
        if (callback != null) callback.onResult(event);
    }
}
