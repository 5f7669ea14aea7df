package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.qq.hbd.jl.NotificationClickReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import app.notification.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationTest {

    @Test
    public void downloadNotificationShowsProgressThenInstallsOnTap() throws Exception {
        // FileProvider caches its roots statically; each test has its own data directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is the only way to clear it between
        // tests.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        // Dropping the singleton makes getInstance build a helper bound to this test's
        // application, not to an earlier one.
        NotificationHelper.instance = null;
        NotificationHelper helper = NotificationHelper.getInstance(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        helper.show("game.apk", "downloading", "http://apps.example/game.apk", android.R.drawable.stat_sys_download, 2);
        // The helper keys its notifications by URL. idFor gives the id it posted this one under.
        int nid = helper.idFor("http://apps.example/game.apk");
        Notification shown = shadowOf(manager).getNotification(nid);
        RemoteViews views = shown.contentView;
        assertEquals(app.getPackageName(), views.getPackage());

        helper.updateProgress(40, "http://apps.example/game.apk");
        // The install step needs a real file on disk to share through FileProvider.
        File apk = new File(app.getCacheDir(), "game.apk");
        apk.createNewFile();
        helper.finishDownload(apk, "http://apps.example/game.apk");
        assertSame(apk, helper.getFile("http://apps.example/game.apk"));
        // Finishing replaces the progress notification instead of posting a second one.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // A tap on a key with no finished download opens nothing.
        new NotificationClickReceiver().onReceive(app, new Intent("notification_clicked").putExtra("url", "other"));
        assertNull(shadowOf(app).getNextStartedActivity());

        new NotificationClickReceiver().onReceive(app, new Intent("notification_clicked").putExtra("url", "http://apps.example/game.apk"));
        Intent install = shadowOf(app).getNextStartedActivity();
        // The install intent is a VIEW of the APK MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Cancelling forgets the file and removes the notification.
        helper.cancel("http://apps.example/game.apk");
        assertNull(helper.getFile("http://apps.example/game.apk"));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
