/*
 * Receives the ad render result for landing ad items and drops it after checking that it is
 * non-null. LandingAdAdapter hands the shared INSTANCE to every render it creates.
 */
package app.scenes.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.app.ads.callback.ResultCallback;
import com.app.ads.sdk.display.result.AdResult;
import com.app.ads.sdk.display.result.type.AdViewResult;

/** Ad results of landing items are not acted upon. */
public final class AdResultCallback<T> implements ResultCallback<AdResult<AdViewResult>> {
    public static final AdResultCallback INSTANCE = new AdResultCallback();

    public AdResultCallback() {
    }

    @Override
    public final void onAdResult(AdResult<AdViewResult> adResult) {
        Intrinsics.checkNotNullParameter(adResult, "adResult");
    }
}
