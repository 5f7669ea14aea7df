/*
 * Each wallpaper engine plays the file at PathUtils.wallpaperPath() on its surface. Playback
 * starts when the player is prepared and the wallpaper is visible, and pauses when it is hidden.
 * The file's last-modified time is recorded at load, so a changed time seen on becoming visible
 * rebuilds the player. Destroying the surface releases the player.
 */
package com.qq.gt.kk

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.app.core.utils.PathUtils
import java.io.File

/** The live wallpaper: plays the downloaded wallpaper video (PathUtils.wallpaperPath()) muted, in a loop. */
class VideoWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        // prepareAsync finishes later; start and pause wait for this flag so an unprepared player
        // is never started.
        private var prepared = false
        private var loadedVersion = 0L

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            load(holder)
        }

        private fun load(holder: SurfaceHolder) {
            val file = File(PathUtils.wallpaperPath())
            // A missing file reads as lastModified 0, equal to the initial loadedVersion, so
            // nothing reloads until the file exists.
            if (!file.exists()) return
            loadedVersion = file.lastModified()
            player = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(file.absolutePath)
                isLooping = true
                setVolume(0f, 0f)
                setOnPreparedListener {
                    prepared = true
                    // Starts only if the wallpaper is visible when preparation finishes; otherwise
                    // onVisibilityChanged starts it later.
                    if (isVisible) it.start()
                }
                prepareAsync()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // A video applied while this wallpaper is active replaces the file: the new one plays.
            if (visible && File(PathUtils.wallpaperPath()).lastModified() != loadedVersion) {
                player?.release()
                player = null
                prepared = false
                load(surfaceHolder)
                return
            }
            // Skipped while there is no player or its preparation is still pending.
            val p = player?.takeIf { prepared } ?: return
            if (visible) p.start() else if (p.isPlaying) p.pause()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            player?.release()
            player = null
            prepared = false
        }
    }
}
