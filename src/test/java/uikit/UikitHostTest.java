package uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.animation.util.SnackbarUtils;
import app.textsize.clock.TimeTickUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UikitHostTest {
    /**
     * The theme must be set before super.onCreate, because the snackbar's Material views need an
     * AppCompat theme to inflate.
     */
    public static class Screen extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void snackbarGoesToTheResumedScreen() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Mask 6 marks the second and third arguments as defaulted, so the null and false passed
        // here are ignored.
        SnackbarUtils.showSnackbar$default(SnackbarUtils.INSTANCE, "saved", null, false, 6, null);
        // Runs the posted show so the snackbar view exists before the lookup.
        ShadowLooper.idleMainLooper();
        TextView text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(text);
        assertEquals("saved", text.getText().toString());
    }

    @Test
    public void clockRefreshesOnTicksUntilItsViewModelIsCleared() {
        // The test owns the store, so clear() below is what ends the ViewModel.
        ViewModelStore store = new ViewModelStore();
        TimeTickUpdater clock = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory())
                .get(TimeTickUpdater.class);
        // Zeroing the time makes the tick's refresh show up as a non-zero value.
        clock.getCalendar().setTimeInMillis(0L);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertNotEquals(0L, clock.getCalendar().getTimeInMillis());

        // Clearing the store must stop tick handling; the next tick leaves the time at 0.
        store.clear();
        clock.getCalendar().setTimeInMillis(0L);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(0L, clock.getCalendar().getTimeInMillis());
    }
}
