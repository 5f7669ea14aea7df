/*
 * Drives the play/pause button of a recorded live playback through a small state machine. The
 * player's video callbacks move the presenter between idle, playing, paused and stopped states,
 * and each state's onEnter swaps the button icon. A press on the play button either calls the
 * player directly or goes through the current state, which pauses or resumes via
 * dispatchPlayAction. pendingPlay records a pause requested through dispatchPlayAction and is
 * given to the player as isUserPaused. onCreate must run before onBind, because resetting the
 * state touches the views that onCreate looks up.
 */
package com.kwad.sdk.live.ec.playback;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.kwad.sdk.R;
import com.kwad.sdk.contentalliance.detail.video.VideoStateAdapter;
import com.kwad.sdk.contentalliance.detail.video.VideoStateListener;
import com.kwad.sdk.contentalliance.widget.KsAdFrameLayout;
import com.kwad.sdk.core.report.live.PlaybackReporter;
import com.kwad.sdk.live.ec.LivePresenter;
import com.kwad.sdk.live.ec.player.LivePlayer;

public class PlaybackControlPresenter extends LivePresenter {

    /**
     * Argument values for dispatchPlayAction: PAUSE pauses the player, and any other value resumes
     * it.
     */
    private static final int VIEW_STATE_TYPE_NORMAL = 0;
    private static final int VIEW_STATE_TYPE_PAUSE = 1;

    private ImageButton controlButton;
    private LivePlayer player;
    private KsAdFrameLayout adContainer;
    private ImageView playButton;
    /**
     * The active state; transitionTo writes it from inside the states, and resetPlayState sets it
     * back to IdleState.
     */
    private PlaybackState currentState = new IdleState();

    /**
     * Contract for each state: onEnter updates icons when the state is entered, onTap reacts to a
     * generic tap, and onEnded is what the click handler calls instead of onTap while the state is
     * pending.
     */
    public interface PlaybackState {
        void onTap();
        void transitionTo(PlaybackState state);
        void onEnded();
        void onEnter();
    }

    public abstract class BaseState implements PlaybackState {
        private BaseState() {
        }

        @Override
        public void onTap() {
        }

        @Override
        public void onEnded() {
        }

        /**
         * Shared by every state: the presenter's field is set before onEnter runs, so onEnter
         * already sees the new state as current. Which instance it is called on does not matter.
         */
        @Override
        public void transitionTo(PlaybackState newState) {
            currentState = newState;
            newState.onEnter();
        }
    }

    /**
     * Initial and reset state: the control button is hidden and the play icon shown, and a tap
     * does nothing.
     */
    public class IdleState extends BaseState {
        private IdleState() {
            super();
        }

        @Override
        public void onEnter() {
            updatePlayIcon(false);
            playButton.setBackgroundResource(R.drawable.ksad_live_playback_play_icon);
        }

        @Override
        public void onEnded() {
        }
    }

    /**
     * Entered when the player reports playing; a generic tap pauses, and onEnded resumes.
     */
    public class PlayingState extends BaseState {
        private PlayingState() {
            super();
        }

        @Override
        public void onEnter() {
            updatePlayIcon(true);
            playButton.setBackgroundResource(R.drawable.ksad_live_playback_pause_icon);
        }

        @Override
        public void onTap() {
            dispatchPlayAction(VIEW_STATE_TYPE_PAUSE);
        }

        @Override
        public void onEnded() {
            dispatchPlayAction(VIEW_STATE_TYPE_NORMAL);
        }
    }

    /**
     * Entered when the player reports a pause; it shows the play icon, and a tap or onEnded
     * resumes.
     */
    public class PausedState extends BaseState {
        private PausedState() {
            super();
        }

        @Override
        public void onEnter() {
            updatePlayIcon(true);
            playButton.setBackgroundResource(R.drawable.ksad_live_playback_play_icon);
        }

        @Override
        public void onTap() {
            dispatchPlayAction(VIEW_STATE_TYPE_NORMAL);
        }

        @Override
        public void onEnded() {
            dispatchPlayAction(VIEW_STATE_TYPE_NORMAL);
        }
    }

    /**
     * Entered after playback completes and the player has been rewound to 0; a generic tap or
     * onEnded resumes.
     */
    public class StoppedState extends BaseState {
        private StoppedState() {
            super();
        }

        @Override
        public void onEnter() {
            updatePlayIcon(true);
            playButton.setBackgroundResource(R.drawable.ksad_live_playback_play_icon);
        }

        @Override
        public void onTap() {
            dispatchPlayAction(VIEW_STATE_TYPE_NORMAL);
        }

        @Override
        public void onEnded() {
            dispatchPlayAction(VIEW_STATE_TYPE_NORMAL);
        }
    }

    /**
     * Only produced by getState when currentState is null; onEnter leaves playButton's icon as it
     * is, and onEnded pauses.
     */
    public class PendingState extends BaseState {
        private PendingState() {
            super();
        }

        @Override
        public void onEnter() {
            updatePlayIcon(false);
        }

        @Override
        public void onEnded() {
            dispatchPlayAction(VIEW_STATE_TYPE_PAUSE);
        }
    }

    private VideoStateListener videoStateListener = new VideoStateAdapter() {
        @Override
        public void onVideoPlayProgress(long totalDurationMs, long playPositionMs) {
        }

        // The state is first reset to Idle, then the player rewinds to 0 and the state moves to
        // Stopped, so the play icon shows and the next press replays from the start.
        @Override
        public void onVideoPlayCompleted() {
            resetPlayState();
            player.seekTo(0L);
            getState().transitionTo(new StoppedState());
        }

        @Override
        public void onVideoPlaying() {
            getState().transitionTo(new PlayingState());
        }

        @Override
        public void onVideoPlayStart() {
            // A play start clears a pending pause, so isUserPaused answers false again.
            pendingPlay = false;
        }

        @Override
        public void onVideoPlayError(int width, int height) {
            // An error drops back to IdleState without changing playButton's icon.
            resetPlayState();
        }

        @Override
        public void onVideoPlayPaused() {
            getState().transitionTo(new PausedState());
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // For playing or paused, the state is not changed here; the listener moves it once the
            // player reports paused or playing. From Stopped the state moves to Playing at once,
            // then the player restarts from 0. Idle and pending states ignore the press.
            if (v.getId() == R.id.ksad_playback_video_play_controller_button) {
                if (currentState instanceof PlayingState) {
                    PlaybackReporter.reportPauseClick();
                    player.pause();
                } else if (currentState instanceof PausedState) {
                    player.resume(true);
                } else if (currentState instanceof StoppedState) {
                    currentState.transitionTo(new PlayingState());
                    player.seekTo(0L);
                    player.start();
                }
            } else {
                // Clicks from any other view using this listener go to the state: a pending state
                // runs onEnded, which pauses, and every other state runs onTap.
                if (getState() instanceof PendingState) {
                    getState().onEnded();
                } else {
                    getState().onTap();
                }
            }
        }
    };

    /**
     * True after dispatchPlayAction paused the player; it is cleared on resume, play start, error
     * and reset.
     */
    private boolean pendingPlay = false;

    /**
     * Lets the player ask whether playback was paused at this presenter's request, answered from
     * pendingPlay.
     */
    private LivePlayer.PlayStateChecker playStateChecker = new LivePlayer.PlayStateChecker() {
        @Override
        public boolean isUserPaused() {
            return pendingPlay;
        }
    };

    /**
     * Falls back to a new PendingState when currentState is null, so callers never get null.
     */
    public PlaybackState getState() {
        if (currentState == null) {
            currentState = new PendingState();
        }
        return currentState;
    }

    /**
     * Does nothing until onBind has set the player. Example: VIEW_STATE_TYPE_PAUSE sets
     * pendingPlay and pauses; VIEW_STATE_TYPE_NORMAL clears it and resumes with true.
     */
    private void dispatchPlayAction(int type) {
        if (player != null) {
            if (type == VIEW_STATE_TYPE_PAUSE) {
                pendingPlay = true;
                player.pause();
            } else {
                pendingPlay = false;
                player.resume(true);
            }
        }
    }

    /**
     * Sets the control button's drawable and makes it INVISIBLE, so it keeps its layout space.
     */
    private void updatePlayIcon(boolean enable) {
        controlButton.setBackgroundResource(R.drawable.ksad_photo_video_play_icon_2);
        controlButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns to IdleState without calling its onEnter, so playButton's icon stays as it was and
     * only the control button is updated.
     */
    private void resetPlayState() {
        currentState = new IdleState();
        updatePlayIcon(false);
        pendingPlay = false;
    }

    @Override
    public void onBind() {
        super.onBind();
        pendingPlay = false;
        player = callerContext.livePlayer;
        // The checker and listener registered here are the ones onUnbind removes.
        player.addPlayStateChecker(playStateChecker);
        player.addVideoStateListener(videoStateListener);
        resetPlayState();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        player.removePlayStateChecker(playStateChecker);
        player.removeVideoStateListener(videoStateListener);
        controlButton.setOnClickListener(null);
        resetPlayState();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        controlButton = (ImageButton) findViewById(R.id.ksad_video_control_button);
        adContainer = (KsAdFrameLayout) findViewById(R.id.ksad_video_container);
        // Making the container clickable lets it consume clicks on the video area.
        adContainer.setClickable(true);
        playButton = (ImageView) findViewById(R.id.ksad_playback_video_play_controller_button);
        playButton.setOnClickListener(clickListener);
    }
}
