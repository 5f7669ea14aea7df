package livedata.event;

import android.os.Looper;

import androidx.lifecycle.LiveData;

/**
 * LiveData of events: publish (or emit) hands a value to the observers from any thread.
 */
public class EventFlow<T> extends LiveData<T> {
    public void publish(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public void emit(T value) {
        publish(value);
    }
}
