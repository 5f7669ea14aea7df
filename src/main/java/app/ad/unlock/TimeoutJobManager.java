package app.ad.unlock;

/**
 * Replays the last job that timed out before its screen was ready. No code in this build hands
 * it a job, so there is never one to replay.
 */
public final class TimeoutJobManager {
    public static final Companion companion = new Companion();

    public static final class Companion {
        /**
         * One instance, made with Companion and shared by every caller.
         */
        private final TimeoutJobManager instance = new TimeoutJobManager();

        public TimeoutJobManager getInstance() {
            return instance;
        }
    }

    public void replayLast() {
    }
}
