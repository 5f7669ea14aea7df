package com.kwad.sdk.live.ec.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.report.PlayDurationReporter;
import com.kwad.sdk.core.report.live.PlaybackReporter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.visibility.ScreenObserver;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.live.ec.LiveCallerContext;
import com.kwad.sdk.live.ec.LivePresenter;
import com.kwad.sdk.live.ec.player.LivePlayer;
import com.kwad.sdk.live.ec.widget.EcLivePlaybackAnimSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The live-playback page's presenters on its layout, driven by the player and the user. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackPresentersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LivePlayer player = new LivePlayer();
    private final ScreenObserver screen = new ScreenObserver();
    private View root;
    private LivePresenter[] presenters;

    @Before
    public void bindPage() {
        // Inflated without a parent. Presenters look up their views inside this root.
        root = LayoutInflater.from(context).inflate(R.layout.ksad_live_playback, null);
        LiveCallerContext page = new LiveCallerContext();
        page.livePlayer = player;
        page.screenObserver = screen;
        page.host = this;
        page.adTemplate = new AdTemplate();
        // Scene 7 is the id the duration events carry, as in "start:7".
        page.adTemplate.mAdScene = new SceneImpl(7);
        page.adTemplate.adInfo = new AdInfo();
        // 120 000 ms is two minutes, the "02:00" total the progress test expects.
        page.adTemplate.adInfo.videoDurationMs = 120_000;
        presenters = new LivePresenter[]{new PlaybackControlPresenter(), new PlaybackProgressPresenter(),
                new PlaybackReportPresenter()};
        for (LivePresenter p : presenters) p.create(root);
        for (LivePresenter p : presenters) p.bind(page);
        // The report lists are static and shared across tests. They are cleared after binding, so
        // only what a test triggers is counted.
        PlaybackReporter.events.clear();
        PlayDurationReporter.events.clear();
    }

    /**
     * Tells the icons apart by the resource id the button's background was created from.
     */
    private int icon() {
        return Shadows.shadowOf(root.findViewById(R.id.ksad_playback_video_play_controller_button).getBackground())
                .getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void playButtonPausesResumesAndRestartsAfterTheEnd() {
        player.start();
        assertEquals(R.drawable.ksad_live_playback_pause_icon, icon());
        View button = root.findViewById(R.id.ksad_playback_video_play_controller_button);
        button.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ksad_live_playback_play_icon, icon());
        assertEquals("pause_click", PlaybackReporter.events.get(0));
        button.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ksad_live_playback_pause_icon, icon());

        // Reaching the full duration stops playback and rewinds to 0. The next click then restarts
        // from the beginning.
        player.playTo(120_000);
        assertFalse(player.isPlaying());
        assertEquals(0, player.getPosition());
        assertEquals(R.drawable.ksad_live_playback_play_icon, icon());
        button.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ksad_live_playback_pause_icon, icon());
    }

    @Test
    public void progressFollowsPlaybackAndADragSeeks() {
        EcLivePlaybackAnimSeekBar bar = root.findViewById(R.id.ksad_video_seek_bar);
        assertEquals("02:00", text(R.id.ksad_playback_video_total_progress));
        assertEquals(View.GONE, bar.getVisibility());
        player.prepare(120_000);
        player.start();
        assertEquals(View.VISIBLE, bar.getVisibility());
        player.playTo(30_000);
        // 30 000 of 120 000 ms is a quarter, and 2500 is a quarter of the bar's 10 000 steps.
        assertEquals(2500, bar.getProgress());
        assertEquals("00:30", text(R.id.ksad_playback_video_current_progress));
        player.playTo(0);

        // A 1000-pixel-wide bar maps touch x to progress: x=300 gives 3000 of 10 000, and x=500
        // gives half, which is 60 000 ms, or "01:00".
        bar.layout(0, 0, 1000, 24);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        player.playTo(10_000); // playback does not move the thumb under the finger
        assertEquals(3000, bar.getProgress());
        // The seek happens only when the finger lifts. It goes to the position of the lift, not of
        // the touch-down.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 10, 0));
        assertEquals(60_000, player.getPosition());
        assertEquals("01:00", text(R.id.ksad_video_seek_progress));
        assertEquals("02:00", text(R.id.ksad_video_seek_duration));
        assertTrue(PlaybackReporter.events.contains("seek_bar_drag"));
    }

    @Test
    public void playTimeIsReportedPerVisibleInterval() {
        // Visible, hidden, visible gives a start, a duration for the visible interval, then a
        // resume.
        screen.setVisible(true);
        screen.setVisible(false);
        screen.setVisible(true);
        assertEquals("start:7", PlayDurationReporter.events.get(0));
        assertTrue(PlayDurationReporter.events.get(1).startsWith("duration:7:"));
        assertEquals("resume:7", PlayDurationReporter.events.get(2));
        // After unbind, hiding the screen reports nothing, so the count stays at 3.
        for (LivePresenter p : presenters) p.unbind();
        screen.setVisible(false);
        assertEquals(3, PlayDurationReporter.events.size());
    }
}
