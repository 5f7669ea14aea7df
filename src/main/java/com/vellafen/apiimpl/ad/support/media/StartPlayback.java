/*
 * A Runnable that starts playback on the given MediaPlayer, used as the completion listener for
 * its prepare future.
 */
package com.vellafen.apiimpl.ad.support.media;

import androidx.media2.player.MediaPlayer;

public final class StartPlayback implements Runnable {

    public final MediaPlayer player;

    @Override
    public final void run() {
        this.player.play();
    }

    public StartPlayback(MediaPlayer player) {
        this.player = player;
    }
}
