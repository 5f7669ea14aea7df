package com.common.core.lottie.rx;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ads.screen.AppContextProvider;

/** Loads a LottieAnim's composition off the main thread; an animation with no file gives nothing. */
public final class RxLottieLoader {
    private final LottieAnim anim;

    public RxLottieLoader(LottieAnim anim) {
        this.anim = anim;
    }

    /**
     * The transformer is applied on both branches, so callers get the same chain whether or not a
     * file is set.
     */
    public Observable<LottieComposition> load(ObservableTransformer<LottieComposition, LottieComposition> transformer) {
        // Completes at once with no item and no error.
        if (anim.fileName == null || anim.fileName.isEmpty()) {
            return Observable.<LottieComposition>empty().compose(transformer);
        }
        // The blocking asset parse runs on the io scheduler; the result is delivered on the main
        // thread.
        return Observable.fromCallable(() -> {
                    LottieResult<LottieComposition> result =
                            LottieCompositionFactory.fromAssetSync(AppContextProvider.getAppContext(), anim.fileName);
                    // Lottie reports a parse failure in the result instead of throwing; rethrowing
                    // turns it into onError.
                    if (result.getException() != null) {
                        throw new IllegalStateException(result.getException());
                    }
                    // A null value here also ends in onError, since RxJava 3 rejects null from
                    // fromCallable.
                    return result.getValue();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer);
    }
}
