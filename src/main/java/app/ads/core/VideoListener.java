/*
 * Callback set for video playback: start, finish, error, ready and pause.
 */
package app.ads.core;

public interface VideoListener {
    public void onVideoStart();
    public void onVideoFinish();
    public void onVideoError(String error);
    public void onVideoReady();
    public void onVideoPause();
}
