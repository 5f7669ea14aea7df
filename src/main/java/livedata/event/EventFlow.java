package livedata.event;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData of events: publish (or emit) hands a value to the observers from any thread. An
 * observer gets only the events published after it started observing, never an earlier one.
 */
public class EventFlow<T> extends LiveData<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private int published;

    public void publish(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            published++;
            setValue(value);
        } else {
            // Off the main thread, publish re-runs there, so the count only changes on one thread.
            MAIN.post(() -> publish(value));
        }
    }

    public void emit(T value) {
        publish(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // LiveData replays its current value to a new observer; the count taken here filters that
        // replay out.
        final int seenBefore = published;
        super.observe(owner, value -> {
            if (published > seenBefore) {
                observer.onChanged(value);
            }
        });
    }
}
