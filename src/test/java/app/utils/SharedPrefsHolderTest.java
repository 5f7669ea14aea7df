package app.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsHolderTest {
    @Test
    public void holdsTheAppPreferencesFile() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsHolder.preferences = null;
        SharedPrefsHolder.initPreferences(context);
        SharedPrefsHolder.preferences.edit().putString("k", "v").commit();
        assertEquals("v", context.getSharedPreferences("brilavan", Context.MODE_PRIVATE).getString("k", null));
    }
}
