/*
 * Keeps a playback seek bar and its time labels in step with the player, and seeks when the user
 * drags the bar. Player progress callbacks map the position onto a fixed 0–10000 progress range,
 * and drag callbacks map that range back to milliseconds through the shared duration field. The
 * bar is shown once playback starts and collapses four seconds after playing, unless a pause has
 * set seeking. Views come from onCreate, so it must run before onBind and before any callback.
 */
package com.kwad.sdk.live.ec.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.contentalliance.detail.video.VideoStateAdapter;
import com.kwad.sdk.contentalliance.detail.video.VideoStateListener;
import com.kwad.sdk.core.report.live.PlaybackReporter;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.live.ec.LivePresenter;
import com.kwad.sdk.live.ec.player.LivePlayer;
import com.kwad.sdk.live.ec.widget.EcLivePlaybackAnimSeekBar;
import com.kwad.sdk.utils.RunnableWrapper;
import com.kwad.sdk.utils.ScreenUtils;
import com.kwad.sdk.utils.TimeUtils;

public class PlaybackProgressPresenter extends LivePresenter {

    /**
     * 是否已绑定
     */
    private boolean playingFlag;

    private LivePlayer liveContext;

    /**
     * Seek bar resolution: positions are scaled to 0..10000, and onCreate sets the same value as
     * the bar's max.
     */
    private static final long VIDEO_PROGRESS_MAX_VALUE = 10000;
    /**
     * Delay in milliseconds before the expanded bar collapses after playing.
     */
    private static final long HIDE_DELAY_MILLS = 4000;
    /**
     * 拖动时的进度时间
     */
    private TextView elapsedText;

    /**
     * 视频总时长
     */
    private TextView durationText;

    /**
     * 回放控制按键
     */
    private ImageView controlButton;

    /**
     * 进度条
     */
    private EcLivePlaybackAnimSeekBar seekBar;

    /**
     * Set on pause and cleared on play start or playing; while it is true, player progress does
     * not move the bar and the delayed collapse is skipped.
     */
    private boolean seeking = false;
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (!seeking) {
                hideControls();
            }
        }
    };
    /**
     * This wrapped instance is what gets posted and removed, so the same object must be used for
     * both.
     */
    private Runnable hideTask = new RunnableWrapper(hideRunnable);
    /**
     * Milliseconds; set from the ad info in onBind, overwritten by each non-zero progress
     * callback, and used for both the label text and the seek math.
     */
    private long duration;
    private TextView currentProgressText;
    private TextView totalProgressText;
    private VideoStateListener videoStateListener = new VideoStateAdapter() {
        @Override
        public void onVideoPrepared() {
            // Zero means no length is known yet, so the label keeps its current text.
            if (duration != 0) {
                totalProgressText.setText(TimeUtils.formatTime(duration));
            }
        }

        @Override
        public void onVideoPlayCompleted() {
            // Completion pins the bar at its max and the current label at the full length.
            seekBar.setProgress((int) VIDEO_PROGRESS_MAX_VALUE);
            currentProgressText.setText(TimeUtils.formatTime(duration));
        }

        @Override
        public void onVideoPlayProgress(long totalDurationMs, long playPositionMs) {
            // A zero total would divide by zero below.
            if(totalDurationMs == 0){
                return;
            }
            duration = totalDurationMs;
            currentProgressText.setText(TimeUtils.formatTime(playPositionMs));
            // Example: position 30000 ms of 120000 ms gives 30000 * 10000 / 120000 = 2500. The
            // math is done in float and truncated by the cast.
            int progress = (int) (playPositionMs * 1.0f * VIDEO_PROGRESS_MAX_VALUE / totalDurationMs);
            totalProgressText.setText(TimeUtils.formatTime(totalDurationMs));

            // The labels update even while seeking, but the bar is left alone so a drag or a
            // paused position is not overwritten.
            if (!seeking && seekBar.isProgressUpdatable()) {
                seekBar.setProgress(progress);
            }
        }

        @Override
        public void onVideoPlaying() {
            // Playing shows the bar and restarts the four-second collapse timer.
            seeking = false;
            showSeekBar();
            scheduleHide();
        }

        @Override
        public void onVideoPlayStart() {
            seeking = false;
            showSeekBar();
        }

        @Override
        public void onVideoPlayPaused() {
            super.onVideoPlayPaused();
            seeking = true;
            // The bar expands only when the control button is visible; expanding also cancels any
            // pending collapse.
            if (controlButton.getVisibility() == View.VISIBLE) {
                showControls();
            }
        }
    };

    /**
     * 拖动进度条时更新时间并跳转
     */
    private EcLivePlaybackAnimSeekBar.SeekBarListener seekBarListener = new EcLivePlaybackAnimSeekBar.SeekBarListener() {
        @Override
        public void onProgressChanged(EcLivePlaybackAnimSeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic setProgress calls are ignored; only user drags refresh the drag labels.
            if (fromUser) {
                updateTimeText();
            }
        }

        @Override
        public void onStartTrackingTouch(EcLivePlaybackAnimSeekBar seekBar) {
            updateTimeText();
        }

        @Override
        public void onStopTrackingTouch(EcLivePlaybackAnimSeekBar seekBar) {
            PlaybackReporter.reportSeekBarDrag();
            // The seek happens once on release, not on every change.
            seekToPosition();
        }
    };

    @Override
    public void onBind() {
        super.onBind();
        duration = AdInfoHelper.getVideoDuration(AdTemplateHelper.getAdInfo(callerContext.adTemplate));
        totalProgressText.setText(TimeUtils.formatTime(duration));

        // Marks the presenter as bound, so onUnbind knows the listeners were attached.
        playingFlag = true;
        liveContext = callerContext.livePlayer;
        // Each binding starts with the bar at 0, hidden and collapsed.
        resetSeekBar();
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        liveContext.addVideoStateListener(videoStateListener);
    }

    private void resetSeekBar() {
        seekBar.setProgress(0);
        seekBar.setVisibility(View.GONE);
        hideControls();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // The pending collapse is removed even when not bound, so it cannot run after unbinding.
        seekBar.removeCallbacks(hideTask);
        if (!playingFlag) {
            return;
        }
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setVisibility(View.GONE);
        liveContext.removeVideoStateListener(videoStateListener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        controlButton = (ImageView) findViewById(R.id.ksad_video_control_button);
        elapsedText = (TextView) findViewById(R.id.ksad_video_seek_progress);
        durationText = (TextView) findViewById(R.id.ksad_video_seek_duration);
        seekBar = (EcLivePlaybackAnimSeekBar) findViewById(R.id.ksad_video_seek_bar);
        seekBar.setProgressColor(0xFFFF4906);
        seekBar.setProgressHeight(ScreenUtils.getDimensionPixelSize(getContext(), R.dimen.ksad_live_playback_progress_height));
        // Must equal VIDEO_PROGRESS_MAX_VALUE for the scaling in both directions to hold.
        seekBar.setMaxProgress((int) VIDEO_PROGRESS_MAX_VALUE);
        currentProgressText = (TextView) findViewById(R.id.ksad_playback_video_current_progress);
        totalProgressText = (TextView) findViewById(R.id.ksad_playback_video_total_progress);
    }

    private void updateTimeText() {
        // Inverse of the progress mapping: 120000 ms at progress 2500 gives 120000 * 2500 / 10000
        // = 30000 ms. Multiplying first in long math keeps small progress values from truncating
        // to 0.
        long position = duration * seekBar.getProgress() / VIDEO_PROGRESS_MAX_VALUE;
        elapsedText.setText(TimeUtils.formatTime(position));
        durationText.setText(TimeUtils.formatTime(duration));
    }

    private void showSeekBar() {
        if (seekBar.getVisibility() == View.VISIBLE) {
            return;
        }
        seekBar.setVisibility(View.VISIBLE);
    }

    private void seekToPosition() {
        // Same mapping as updateTimeText; the player then seeks to that millisecond.
        long position = duration * seekBar.getProgress() / VIDEO_PROGRESS_MAX_VALUE;
        liveContext.seekTo(position);
    }

    private void showControls() {
        cancelHide();
        seekBar.setExpanded(true);
    }

    private void hideControls() {
        cancelHide();
        seekBar.setExpanded(false);
    }

    private void cancelHide() {
        seekBar.removeCallbacks(hideTask);
    }

    /**
     * Cancels first so at most one collapse is pending.
     */
    private void scheduleHide() {
        cancelHide();
        seekBar.postDelayed(hideTask, HIDE_DELAY_MILLS);
    }
}
