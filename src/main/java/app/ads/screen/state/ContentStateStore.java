package app.ads.screen.state;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class ContentStateStore {
    public static final ContentStateStore INSTANCE = new ContentStateStore();
    /**
     * Process-wide holder shared through INSTANCE, starting with no value at all.
     */
    public static MutableLiveData<LoadState> state;

    static {
        MutableLiveData<LoadState> holder = new MutableLiveData<>();
        state = holder;
    }

    public final MutableLiveData<LoadState> getState() {
        return state;
    }

    public final void reset() {
        // Going back to EMPTY lets the next setStateIfEmpty call record a new result.
        state.setValue(LoadState.EMPTY);
    }

    // Only replaces the state while nothing has been set yet or it is EMPTY.
    public final void setStateIfEmpty(LoadState newState) {
        Intrinsics.checkNotNullParameter(newState, "state");
        // Once SUCCESS or ERROR is set, later calls are ignored until reset runs, so the first
        // result wins.
        if (state.getValue() == null || state.getValue() == LoadState.EMPTY) {
            state.setValue(newState);
        }
    }
}
