package com.mc.cpyr.common.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/** The short sound an award makes when the money counts up. */
public final class SoundPlayer {
    public static final SoundPlayer INSTANCE = new SoundPlayer();

    public ToneGenerator tone;

    public final void play(Context context) {
        if (tone == null) {
            // Made on the first play and kept, at volume 60 of 100; after release, the next play
            // makes a new one.
            tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
        }
        // A 150 ms tone.
        tone.startTone(ToneGenerator.TONE_PROP_ACK, 150);
    }

    public final void release() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
