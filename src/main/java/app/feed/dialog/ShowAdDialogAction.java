package app.feed.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ads.flow.step.runner.StepRunner;
import com.app.core.result.ResultCallback;
import com.adsdk.mediation.core.api.callback.event.AdEvent;
import app.ui.base.BaseDialogFragment;
import com.common.lib.base.util.log.Logger;
import app.text.strings.StringDecoder;

/**
 * Callback for the web dialog's result stream; each emitted value shows a new ad dialog for the
 * stored cache key.
 */
public final class ShowAdDialogAction extends Lambda implements Function1 {
    public final String cacheKey;
    public final FragmentActivity activity;

    public ShowAdDialogAction(String cacheKey, FragmentActivity activity) {
        super(1);
        this.cacheKey = cacheKey;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p) {
        // The emitted value must be a Number; anything else throws ClassCastException here.
        showDialog(((Number) p).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Builds the ad dialog through StepRunner with the cache key and shows it on the activity's
     * fragment manager; the result callback only logs the reported status.
     */
    public final void showDialog(int it) {
        Logger.log("NsFdHelper", StringDecoder.decodeString133() + ": it:" + it);
        BaseDialogFragment dialogFragment = StepRunner.Companion.run(StepRunner.stepId, this.cacheKey, false, new ResultCallback<AdEvent>() {
            @Override
            public final void onResult(AdEvent adStatus) {
                Intrinsics.checkNotNullParameter(adStatus, "adStatus");
                Logger.log("NsFdHelper", StringDecoder.decodeString133() + ": aStatus:" + adStatus);
            }
        }, 2, null);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        // The fragment tag includes the cache key, so ad dialogs for different keys get distinct
        // tags.
        dialogFragment.showForResult(supportFragmentManager, "ADialogFragment#" + cacheKey).subscribe();
    }
}
