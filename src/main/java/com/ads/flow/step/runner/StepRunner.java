package com.ads.flow.step.runner;

import com.adsdk.mediation.core.api.callback.event.AdEvent;
import com.app.core.result.ResultCallback;

import app.ui.base.BaseDialogFragment;

/** Runs an ad step: the dialog that shows the ad asked for under a cache key. */
public final class StepRunner {
    /** The feed's ad step. */
    public static final String stepId = "feed_ad";
    public static final Companion Companion = new Companion();

    private StepRunner() {
    }

    public static final class Companion {
        /** Kotlin's default-argument form: the mask and marker are unused here. */
        public BaseDialogFragment<Integer> run(String stepId, String cacheKey, boolean cancelable,
                ResultCallback<AdEvent> callback, int mask, Object marker) {
            return AdStepDialog.newInstance(stepId, cacheKey, cancelable, callback);
        }
    }
}
