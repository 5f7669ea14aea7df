package com.vellafen.apiimpl.ad.support.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaViewSupportTest {
    @Test
    public void materialsOtherThanVideoAreFittedImages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaViewSupport support = new MediaViewSupport();
        // Material type 1 gives an ImageView scaled with FIT_CENTER. Other types except 2, such as
        // 7, also give an ImageView.
        View image = support.createView(activity, "http://127.0.0.1:9/ad.png", 1, null);
        assertEquals(ImageView.ScaleType.FIT_CENTER, ((ImageView) image).getScaleType());
        assertTrue(support.createView(activity, "http://127.0.0.1:9/ad.png", 7, null) instanceof ImageView);
    }

    @Test
    public void videoMaterialIsAPlayerView() {
        org.robolectric.android.controller.ActivityController<androidx.activity.ComponentActivity> controller =
                Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup();
        // Type 2 gives the video player. The host is passed as the last argument so that the
        // player can follow its pause and resume.
        View video = new MediaViewSupport().createView(controller.get(), "http://127.0.0.1:9/ad.mp4", 2, controller.get());
        assertTrue(video instanceof androidx.media2.widget.VideoView);
        // The player follows the host's pause and resume.
        controller.pause().resume();
    }
}
