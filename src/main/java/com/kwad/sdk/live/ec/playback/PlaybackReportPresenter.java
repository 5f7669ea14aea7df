/*
 * Reports watch time of the playback from page visibility: the first time the page becomes visible
 * it reports a play start, and each later time a resume. Each visible stretch ends by reporting
 * its length in milliseconds. Binding registers the listener on the caller's screen observer,
 * unbinding removes it, and destruction drops the scene entry keyed by the host's hash code.
 */
package com.kwad.sdk.live.ec.playback;

import com.kwad.sdk.core.report.PlayDurationReporter;
import com.kwad.sdk.core.scene.SceneManager;
import com.kwad.sdk.core.visibility.ScreenListener;
import com.kwad.sdk.core.visibility.ScreenObserver;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.live.ec.LivePresenter;

/**
 * 直播播放时长上报
 */
public class PlaybackReportPresenter extends LivePresenter {
    private SceneImpl scene;
    private long startTime;
    private String reportKey;
    private ScreenObserver screenObserver;
    /**
     * Not reset on unbind, so a rebind reports a resume rather than a start.
     */
    private boolean hasReportedStart;

    private ScreenListener screenListener = new ScreenListener() {
        @Override
        public void onPageVisible() {
            if (!hasReportedStart) {
                hasReportedStart = true;
                PlayDurationReporter.reportPlayStart(scene);
            } else {
                PlayDurationReporter.reportPlayResume(scene);
            }
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onPageInvisible() {
            // Zero means no visible stretch is open, so repeated invisible calls report nothing;
            // resetting to 0 closes the stretch.
            if (startTime > 0) {
                long duration = System.currentTimeMillis() - startTime;
                PlayDurationReporter.reportPlayDuration(scene, duration);
                startTime = 0;
            }
        }
    };

    @Override
    public void onBind() {
        super.onBind();
        screenObserver = callerContext.screenObserver;
        // Without an observer nothing is registered, and scene and reportKey stay unset.
        if (screenObserver == null) {
            return;
        }
        scene = callerContext.adTemplate.mAdScene;
        screenObserver.addListener(screenListener);
        reportKey = String.valueOf(callerContext.host.hashCode());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (screenObserver != null) {
            screenObserver.removeListener(screenListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SceneManager.getInstance().remove(reportKey);
    }
}
