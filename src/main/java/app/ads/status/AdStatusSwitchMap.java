package app.ads.status;

/** Ad status hand-over to a screen that hosts an ad window. */
public final class AdStatusSwitchMap {
    public interface Listener {
        /**
         * Implemented by a screen that hosts an ad window.
         */
        void onWindowReady();
    }
}
