/*
 * Progress callbacks; update gets the chunk size, running total and expected length.
 */
package app.net.progress;

public interface ProgressListener {
    void update(long progress, long currentBytes, long totalBytes);

    void onComplete(boolean successful);

    void onError(Throwable throwable);
}
