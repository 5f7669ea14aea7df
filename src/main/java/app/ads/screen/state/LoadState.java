package app.ads.screen.state;

/**
 * EMPTY marks "no result yet" and can be overwritten by setStateIfEmpty, while SUCCESS and ERROR
 * cannot.
 */
public enum LoadState {
    EMPTY,
    SUCCESS,
    ERROR
}
