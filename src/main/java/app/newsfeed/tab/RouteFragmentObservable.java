/*
 * Wraps an ARouter lookup as a one-shot Observable. Each subscription creates a RouteEmitter,
 * hands it to the observer as its Disposable, then runs the lookup synchronously on the
 * subscribing thread. It emits the Fragment and completes, or fails with NullPointerException.
 */
package app.newsfeed.tab;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class RouteFragmentObservable extends Observable<Fragment> {
    public final String routerPath;

    public RouteFragmentObservable(String str) {
        this.routerPath = str;
    }

    @Override
    public void subscribeActual(Observer<? super Fragment> observer) {
        RouteEmitter routeEmitter = new RouteEmitter(observer);
        // onSubscribe comes before run so the observer holds the Disposable and can cancel before
        // any signal arrives.
        observer.onSubscribe(routeEmitter);
        routeEmitter.run();
    }

    public final class RouteEmitter extends MainThreadDisposable implements Runnable {
        public final Observer<? super Fragment> observer;

        public RouteEmitter(Observer<? super Fragment> observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            // A navigation result that is null or not a Fragment is treated as no fragment for the
            // path.
            Object navigation = ARouter.getInstance().build(RouteFragmentObservable.this.routerPath).navigation();
            if (!(navigation instanceof Fragment)) {
                navigation = null;
            }
            Fragment fragment = (Fragment) navigation;
            if (fragment == null) {
                // Each signal is sent only while the emitter is not disposed, so a cancelled
                // observer receives nothing.
                if (!isDisposed()) {
                    this.observer.onError(new NullPointerException("no fragment found, by path (" + RouteFragmentObservable.this.routerPath + ")"));
                }
                return;
            }
            if (!isDisposed()) {
                this.observer.onNext(fragment);
                this.observer.onComplete();
            }
        }

        /**
         * No resources to release; disposal only stops the signals checked above.
         */
        @Override
        public void onDispose() {
        }
    }
}
