package com.jiwandroidpiz.chuctsalloy.vdg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command (README): the host's part of starting the app. Robolectric creates the
 * Application the manifest names; this starts the launcher activity, follows each activity that is
 * started and saves a PNG of each screen under target/screens/. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    /**
     * Caps how many screens are followed, so activities that keep starting one another still end
     * the run.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("no launcher activity in the manifest yet");
            return;
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Only the first launcher match is used. Naming its class makes the intent explicit, which
        // the loop needs in order to load the class.
        Intent next = launcher.setClassName(app, found.get(0).activityInfo.name);
        // Screens are numbered from 1 in the order they were reached, e.g. "1-MainActivity.png",
        // then "2-...".
        for (int i = 1; next != null && i <= MAX_SCREENS; i++) {
            Class<? extends Activity> type;
            try {
                // A component the manifest names but this build lacks ends the walk instead of
                // failing the run.
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("activity: " + next.getComponent().getClassName() + " (not in this build)");
                break;
            }
            System.out.println("activity: " + type.getName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Runs main-looper work posted up to 10 seconds ahead, in virtual time, before the
            // screen is saved.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // The system's permission dialog is the host's: with nobody at the screen it is
            // declined, and the screen goes on from there.
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked =
                    Shadows.shadowOf(activity).getLastRequestedPermission();
            if (asked != null) {
                // Every requested permission is answered as denied, one entry per requested name.
                int[] denied = new int[asked.requestedPermissions.length];
                java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
                System.out.println("permissions declined: " + String.join(", ", asked.requestedPermissions));
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            }
            // The screen is saved after any permission answer, so it shows what follows the
            // refusal.
            save(activity, new File(dir, i + "-" + type.getSimpleName() + ".png"));
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            // An implicit intent is resolved against the app's own activities. If none answers,
            // the walk ends.
            if (next != null && next.getComponent() == null) {
                List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(next, 0);
                next = targets.isEmpty() ? null
                        : next.setClassName(app, targets.get(0).activityInfo.name);
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out measures 0, and createBitmap rejects a zero size, so it is
        // clamped to a 1x1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
