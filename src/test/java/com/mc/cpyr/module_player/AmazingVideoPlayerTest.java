/*
 * Plays a generated silent WAV through AmazingVideoPlayer inside a bare FragmentActivity and
 * records every state the player posts to its LiveData. The activity only reaches start, so
 * readiness is polled while the main looper clock is advanced. Later the ActivityController drives
 * resume, pause, stop and destroy, and the last recorded state is checked after each. A second
 * load into another container checks that the view moves out of the first one. wav() writes the
 * audio into a TemporaryFolder file that JUnit deletes after the test.
 */
package com.mc.cpyr.module_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.app.core.player.PlayState;
import com.base.core.player.PlayStateEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AmazingVideoPlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void playsLocalFileInContainerAndFollowsLifecycle() throws Exception {
        // The activity stops at start, so playback should begin only with the later resume.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create().start();
        FragmentActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AmazingVideoPlayer player = new AmazingVideoPlayer(activity, activity);
        List<PlayState> states = new ArrayList<>();
        // observeForever needs no lifecycle and keeps every state in arrival order; last() reads
        // the newest.
        player.getStateLiveData().observeForever(s -> states.add(s.getState()));
        List<MutableLiveData<PlayStateEvent>> handed = new ArrayList<>();

        // The callback is given a LiveData, and the assertion below requires it to be the player's
        // own instance, not a copy.
        player.load(container, Uri.fromFile(wav()).toString(), live -> {
            handed.add(live);
            return kotlin.Unit.INSTANCE;
        });
        assertSame(player.getStateLiveData(), handed.get(0));
        // The view joins the container only once the source is ready.
        assertEquals(0, container.getChildCount());
        // At most 500 rounds of a 5 ms sleep and 10 ms of looper time: about 2.5 s of real waiting
        // before the READY check fails with the recorded states as its message.
        for (int i = 0; i < 500 && !states.contains(PlayState.READY); i++) {
            Thread.sleep(5);
            // The player's own thread waits on the clock, which moves only with the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(states.toString(), states.contains(PlayState.READY));
        assertEquals(1, container.getChildCount());

        controller.resume();
        assertEquals(PlayState.PLAYING, last(states));
        controller.pause();
        assertEquals(PlayState.PAUSE, last(states));

        // Loading into another container takes the view out of the first one.
        FrameLayout other = new FrameLayout(activity);
        // The callback's result is ignored here; only the move of the view matters.
        player.load(other, Uri.fromFile(wav()).toString(), live -> kotlin.Unit.INSTANCE);
        assertEquals(0, container.getChildCount());

        controller.stop().destroy();
        // Running the posted work left by stop and destroy makes COMPLETE the last recorded state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayState.COMPLETE, last(states));
    }

    /**
     * Throws on an empty list; it is only called after READY has been seen.
     */
    private static PlayState last(List<PlayState> states) {
        return states.get(states.size() - 1);
    }

    /** Half a second of 8 kHz 16-bit mono silence as a WAV file. */
    private File wav() throws Exception {
        // 4000 samples × 2 bytes = 8000 data bytes, so the buffer is 44 + 8000 = 8044 bytes. The
        // RIFF size 36 + 8000 = 8036 is the file length minus the 8 bytes of the RIFF id and size
        // field. ByteBuffer.allocate zero-fills, so the samples are silence.
        int samples = 4000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // The fmt chunk is 16 bytes long: format 1 (PCM), 1 channel, 8000 Hz, byte rate 8000 × 1 ×
        // 2 = 16000, block align 2 and 16 bits per sample.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array());
        }
        return f;
    }
}
