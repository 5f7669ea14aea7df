/*
 * Ties Rx streams to a LifecycleOwner through one CompletableSubject that completes when the
 * owner's lifecycle delivers onDestroy. Every transformer from bindUntilDestroy() watches that
 * same subject, so a single destroy ends every bound Observable and Single. A stream is bound by
 * passing the transformer to compose().
 */
package shared.framework.app.base.common.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * Ties Rx streams to a lifecycle owner: bindUntilDestroy() ends a stream when the owner is
 * destroyed, so late answers never reach a finished screen.
 */
public final class LifecycleBinder {
    /**
     * Completes at most once; a CompletableSubject replays its completion, so a stream bound after
     * destroy ends as soon as it subscribes.
     */
    private final CompletableSubject destroyed = CompletableSubject.create();

    public LifecycleBinder(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                destroyed.onComplete();
            }
        });
    }

    public <T> UntilDestroy<T> bindUntilDestroy() {
        return new UntilDestroy<>();
    }

    /**
     * Inner, not static, so each instance reads its own binder's subject; one type serves as both
     * the Observable and the Single transformer.
     */
    public final class UntilDestroy<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // The bound Observable completes normally when the subject completes.
            return upstream.takeUntil(destroyed.toObservable());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            // A Single cut this way fails with CancellationException instead of succeeding, so its
            // subscriber needs an error handler for the destroy case.
            return upstream.takeUntil(destroyed);
        }
    }
}
