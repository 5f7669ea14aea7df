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
        View image = support.createView(activity, "http://127.0.0.1:9/ad.png", 1, null);
        assertEquals(ImageView.ScaleType.FIT_CENTER, ((ImageView) image).getScaleType());
        assertTrue(support.createView(activity, "http://127.0.0.1:9/ad.png", 7, null) instanceof ImageView);
    }
}
