package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.jiwandroidpiz.chuctsalloy.vdg.R;
import com.qq.speed.receiver.SpeedWidgetReceiver;
import com.qq.widget.provider.SpeedWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.widget.speed.SpeedWidgetHelper;
import app.widget.speed.SpeedWidgetScheduler;

@RunWith(RobolectricTestRunner.class)
public class SpeedWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void widgetViewsShowTheSpeedAndItsShare() {
        // 5 * 512 * 1024 = 2,621,440 B/s, which is 2,621,440 / 1,048,576 = 2.5 in 1024-based
        // units, shown as "2.5 MB/s".
        View view = SpeedWidgetHelper.INSTANCE.buildRemoteViews(app, 5L * 512 * 1024).apply(app, new FrameLayout(app));
        assertEquals("2.5 MB/s", ((TextView) view.findViewById(R.id.speed_state_tv)).getText().toString());
        assertEquals(25, ((ProgressBar) view.findViewById(R.id.speed_process_pb)).getProgress());
        // Below 1024 the value stays in bytes.
        View slow = SpeedWidgetHelper.INSTANCE.buildRemoteViews(app, 300L).apply(app, new FrameLayout(app));
        assertEquals("300 B/s", ((TextView) slow.findViewById(R.id.speed_state_tv)).getText().toString());
    }

    @Test
    public void refreshIsScheduledOnlyOnceAWidgetIsPlaced() throws Exception {
        // Starts from a disabled scheduler. With no widget placed, tryAddSpeedWidget is false and
        // no work is queued.
        SpeedWidgetScheduler.INSTANCE.setEnabled(false);
        assertFalse(SpeedWidgetHelper.INSTANCE.tryAddSpeedWidget(app));
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("SpeedWidgetUpdaterWork").get().isEmpty());

        // Places one widget of this provider so isSpeedWidgetAdded can see it.
        shadowOf(AppWidgetManager.getInstance(app)).createWidgets(SpeedWidgetProvider.class, R.layout.layout_widget_speed, 1);
        // The WIDGET_ADDED broadcast is what schedules the refresh work.
        new SpeedWidgetReceiver().onReceive(app, new Intent("com.vellafen.wifispeed.action.WIDGET_ADDED"));
        assertTrue(SpeedWidgetHelper.INSTANCE.isSpeedWidgetAdded(app));
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SpeedWidgetUpdaterWork").get();
        // The work is unique by name, so exactly one entry exists.
        assertEquals(1, work.size());
    }
}
