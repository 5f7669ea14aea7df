/*
 * Wraps an ExoPlayer instance and a controller-less PlayerView so callers can play a looping
 * progressive video inside a FrameLayout they supply. load parses the URL into a media source,
 * prepares the player and passes stateLiveData back to the caller. The view is added to the
 * container only when the player next reports ready. Player callbacks and the lifecycle owner's
 * resume, pause and destroy events drive playback and are translated into PlayStateEvent values on
 * stateLiveData. The size listener chooses fixed-width or fixed-height resizing from the video's
 * orientation.
 */
package com.mc.cpyr.module_player

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.app.core.player.PlayState
import com.base.core.player.PlayStateEvent
import com.base.core.util.log.PlayerLog
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoListener

/**
 * Construction builds the player and starts observing lifecycleOwner at once, so resume and pause
 * drive playback even before load is called.
 */
class AmazingVideoPlayer(private val context: Context, private var lifecycleOwner: LifecycleOwner) {

    private lateinit var videoPlayer : SimpleExoPlayer
    private lateinit var videoView: PlayerView
    /**
     * Tracks whether videoView is inside mediaContainer; it is set by addVideoView and cleared by
     * removeVideoView.
     */
    private var isAttached = false
    /**
     * Must be set by load before the player reaches the ready state, because addVideoView reads
     * it.
     */
    private lateinit var mediaContainer: FrameLayout
    /**
     * Written with setValue throughout, so every state change here has to happen on the main
     * thread.
     */
    val stateLiveData = MutableLiveData<PlayStateEvent>()

    // 视频大小改变的监听
    private val videoSizeListener = object : VideoListener{
        override fun onVideoSizeChanged(
            width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float
        ) {
            super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
            // The ratio is computed in floating point, so 1920x1080 logs about 1.78; a zero height
            // logs Infinity or NaN.
            Log.i("player", "onVideoSizeChanged width: $width   height:$height  ratio:${width.toFloat() / height}")
            Log.i("player", "onVideoSizeChanged uiwidth: ${context.resources.displayMetrics.widthPixels}   uiheight: ${context.resources.displayMetrics.heightPixels}")
            // A landscape video such as 1920x1080 fixes the width; a square or portrait one such
            // as 1080x1920 fixes the height.
            if (width > height) {
                videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            } else {
                videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            }
        }
    }

    // 视频状态改变的监听
    private val playerEventListener = object : Player.EventListener{
        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            Log.i("player", "onPlaybackStateChanged $state")
            when (state) {
                // Player states map one to one onto PlayState: idle is reported as ERROR and ended
                // as COMPLETE.
                Player.STATE_BUFFERING -> stateLiveData.setValue(PlayStateEvent(PlayState.BUFFERING))
                Player.STATE_READY -> {
                    // The first ready state after a load inserts the view; later ready states only
                    // report READY.
                    if (!isAttached)   addVideoView()
                    stateLiveData.setValue(PlayStateEvent(PlayState.READY))
                }
                Player.STATE_ENDED -> stateLiveData.setValue(PlayStateEvent(PlayState.COMPLETE))
                Player.STATE_IDLE -> stateLiveData.setValue(PlayStateEvent(PlayState.ERROR))
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            Log.i("player", "onPlayWhenReadyChanged $playWhenReady")
        }
    }

    init {
        videoView = PlayerView(context)
        videoPlayer = SimpleExoPlayer.Builder(context).build()
        // With the controller disabled, the view shows only the video surface.
        videoView.setUseController(false)
        videoView.setPlayer(videoPlayer)
        videoPlayer.addVideoListener(videoSizeListener)
        videoPlayer.addListener(playerEventListener)
        observeLifecycle()
    }

    // attach videoView
    private fun addVideoView() {
        PlayerLog.logger.instance().trace("addVideoView")
        mediaContainer.addView(videoView);
        isAttached = true
    }

    // remove videoView
    fun removeVideoView(videoView: PlayerView) {
        PlayerLog.logger.instance().trace("removeVideoView")
        // A detached view needs no work and leaves isAttached unchanged.
        if (videoView.parent == null) {
            return
        }
        val parent = videoView.parent as ViewGroup
        val indexOfChild = parent.indexOfChild(videoView)
        // isAttached is cleared only when the view is actually found in its parent and removed.
        if (indexOfChild >= 0) {
            parent.removeViewAt(indexOfChild)
            isAttached = false
        }
    }

    fun load(container: FrameLayout, url: String, block: (playerState: MutableLiveData<PlayStateEvent>) -> Unit) {
        // Stored for addVideoView, which runs later when the player becomes ready.
        mediaContainer = container

        // Detaching first lets the same view move to a new container; it comes back on the next
        // ready state.
        removeVideoView(videoView)

        videoView.setPlayer(videoPlayer)

        val dataSourceFactory = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context))
        val mediaSource = dataSourceFactory.createMediaSource(Uri.parse(url))
        videoPlayer.setMediaSource(mediaSource)

        // Enable audio focus in ExoPlayer to adjust player's volume automatically based on AudioFocus gain or loss.
        val audioAttributes: AudioAttributes = AudioAttributes.DEFAULT
        // Passing true lets the player handle audio focus itself.
        videoPlayer.setAudioAttributes(audioAttributes, true)

        // Handle becoming noisy when you unplugged headphone or output device
        videoPlayer.setHandleAudioBecomingNoisy(true)

        // sets the player repeat mode
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE)

        videoPlayer.prepare()

        // block receives the same instance as stateLiveData, so the caller can observe every later
        // state through it.
        block(stateLiveData)
    }

    fun startPlayback() {
        Log.i("player", "start play")
        videoPlayer.play()
        // PLAYING is posted right after play() without waiting for the player to confirm it.
        stateLiveData.setValue(PlayStateEvent(PlayState.PLAYING))
    }

    fun observeLifecycle() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        videoView.onResume()
                        // Resume restarts playback whether or not load has been called yet.
                        startPlayback()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        videoView.onPause()
                        pausePlayback()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        videoView.overlayFrameLayout?.removeAllViews()
                        // COMPLETE is posted as the final state after release, and the released
                        // player is not rebuilt anywhere here.
                        releasePlayer()
                    }
                    else -> {}
                }
            }
        })
    }

    fun pausePlayback() {
        videoPlayer.pause()
        stateLiveData.setValue(PlayStateEvent(PlayState.PAUSE))
    }

    fun releasePlayer() {
        videoPlayer.release()
        stateLiveData.setValue(PlayStateEvent(PlayState.COMPLETE))
    }
}
