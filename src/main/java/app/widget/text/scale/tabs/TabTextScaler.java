package app.widget.text.scale.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/** Scales the text of every tab of a TabLayout by a factor. */
public final class TabTextScaler {
    private TabTextScaler() {
    }

    public static void applyScale(TabLayout tabs, float scale) {
        scale(tabs, scale);
    }

    private static void scale(View view, float scale) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // getTextSize is in pixels, so the size is set in pixels too. Each call multiplies
            // again: 14px scaled by 1.2 twice gives about 20.2px.
            text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks the whole tab strip, since each tab's TextView sits inside nested groups.
            for (int i = 0; i < group.getChildCount(); i++) scale(group.getChildAt(i), scale);
        }
    }
}
