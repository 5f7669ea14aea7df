package com.mc.cpyr.module_wallpaper.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feature.ad.core.manager.event.data.AdStatus;

@RunWith(RobolectricTestRunner.class)
public class AdStatusCallbackTest {
    @Test
    public void closeRunsTheUnlockAndAFailedAdOnlyTellsTheUser() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> runs = new ArrayList<>();
        AdStatusCallback callback = new AdStatusCallback(() -> {
            runs.add("close");
            return kotlin.Unit.INSTANCE;
        });
        // Neither SHOW_SUCCESS nor ERROR may run the close action; only CLOSE does.
        callback.invoke(AdStatus.SHOW_SUCCESS);
        callback.invoke(AdStatus.ERROR);
        // idle() runs whatever the callback posted to the main thread before the view tree is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, runs.size());
        assertEquals("视频加载失败", findText(activity.findViewById(android.R.id.content)));
        callback.invoke(AdStatus.CLOSE);
        assertEquals(1, runs.size());
    }

    /**
     * Depth-first search for a TextView showing the failure text. It returns null when there is
     * none, so the assertion fails with a null actual value.
     */
    private static String findText(View view) {
        if (view instanceof TextView && "视频加载失败".contentEquals(((TextView) view).getText())) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
