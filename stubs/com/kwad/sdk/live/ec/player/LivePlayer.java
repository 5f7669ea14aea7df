package com.kwad.sdk.live.ec.player;

import com.kwad.sdk.contentalliance.detail.video.VideoStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Kuaishou SDK's live-playback player: no decoder, it keeps the play state and
 * position and tells its listeners as a player would. The page host drives it with prepare,
 * playTo and fail.
 */
public class LivePlayer {
    public interface PlayStateChecker {
        boolean isUserPaused();
    }

    private final List<VideoStateListener> listeners = new CopyOnWriteArrayList<>();
    private final List<PlayStateChecker> checkers = new CopyOnWriteArrayList<>();
    private long duration;
    private long position;
    private boolean playing;

    public void addVideoStateListener(VideoStateListener listener) {
        listeners.add(listener);
    }

    public void removeVideoStateListener(VideoStateListener listener) {
        listeners.remove(listener);
    }

    public void addPlayStateChecker(PlayStateChecker checker) {
        checkers.add(checker);
    }

    public void removePlayStateChecker(PlayStateChecker checker) {
        checkers.remove(checker);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getPosition() {
        return position;
    }

    public void prepare(long durationMs) {
        duration = durationMs;
        for (VideoStateListener l : listeners) l.onVideoPrepared();
    }

    public void start() {
        playing = true;
        for (VideoStateListener l : listeners) l.onVideoPlayStart();
        for (VideoStateListener l : listeners) l.onVideoPlaying();
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        for (VideoStateListener l : listeners) l.onVideoPlayPaused();
    }

    /** An automatic resume (fromUser false) leaves a video the user paused alone. */
    public void resume(boolean fromUser) {
        if (playing) return;
        if (!fromUser) {
            for (PlayStateChecker c : checkers) if (c.isUserPaused()) return;
        }
        playing = true;
        for (VideoStateListener l : listeners) l.onVideoPlaying();
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, Math.min(positionMs, duration));
    }

    /** Playback reached positionMs; at the end the video completes and stops. */
    public void playTo(long positionMs) {
        if (!playing) return;
        seekTo(positionMs);
        for (VideoStateListener l : listeners) l.onVideoPlayProgress(duration, position);
        if (position >= duration) {
            playing = false;
            for (VideoStateListener l : listeners) l.onVideoPlayCompleted();
        }
    }

    public void fail(int what, int extra) {
        playing = false;
        for (VideoStateListener l : listeners) l.onVideoPlayError(what, extra);
    }
}
