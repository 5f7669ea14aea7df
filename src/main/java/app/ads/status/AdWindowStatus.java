/*
 * Holds the Listener callback that a screen gets when its ad window is ready.
 */
package app.ads.status;

/** Ad status hand-over to a screen that hosts an ad window. */
public final class AdWindowStatus {
    public interface Listener {
        void onWindowReady();
    }
}
