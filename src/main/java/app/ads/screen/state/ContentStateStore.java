package app.ads.screen.state;

import kotlin.jvm.internal.Intrinsics;

import oO0OOo0O.oo0Oo0.o0oO0O0O;

public final class ContentStateStore {
    public static final ContentStateStore INSTANCE = new ContentStateStore();
    /**
     * Process-wide holder shared through INSTANCE, starting with no value at all.
     */
    public static o0oO0O0O<LoadState> state;

    static {
        o0oO0O0O<LoadState> holder = new o0oO0O0O<>();
        state = holder;
    }

    public final o0oO0O0O<LoadState> getState() {
        return state;
    }

    public final void reset() {
        // Going back to EMPTY lets the next setStateIfEmpty call record a new result.
        state.oO0oOOoo(LoadState.EMPTY);
    }

    // Only replaces the state while nothing has been set yet or it is EMPTY.
    public final void setStateIfEmpty(LoadState newState) {
        Intrinsics.oOo0000(newState, "state");
        // Once SUCCESS or ERROR is set, later calls are ignored until reset runs, so the first
        // result wins.
        if (state.o0oOo0() == null || state.o0oOo0() == LoadState.EMPTY) {
            state.oO0oOOoo(newState);
        }
    }
}
