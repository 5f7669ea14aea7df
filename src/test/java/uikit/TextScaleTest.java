package uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.client.core.common.text.scale.TextScaleManager;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;
import app.textsize.gate.TextScaleGate;
import app.textsize.view.TextScaleHelper;
import app.ui.textscale.TextScaleWidget;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** uikit-6 text scale gate, uikit-7 text scale helper, uikit-11 per-TextView text scaling (density 2). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TextScaleTest {
    /**
     * This LiveData belongs to a process-wide singleton, so its value carries over from one test
     * to the next.
     */
    private final MutableLiveData<Float> scale = TextScaleManager.getInst().getScaleLiveData();
    private FragmentActivity activity;
    private FrameLayout content;

    @Before
    public void setUp() {
        // Reset before the views are built so every test starts at factor 1 and a size read at
        // bind time is the unscaled size.
        scale.setValue(1f);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        content = new FrameLayout(activity);
        activity.setContentView(content);
    }

    /**
     * Sizes are set in raw pixels so the expected values do not depend on the xhdpi density.
     */
    private TextView text(float px) {
        TextView view = new TextView(activity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        return view;
    }

    @Test
    public void helperScalesRecordedSizesWhileAttached() {
        LinearLayout root = new LinearLayout(activity);
        TextView a = text(20f);
        LinearLayout inner = new LinearLayout(activity);
        TextView b = text(30f);
        root.addView(a);
        inner.addView(b);
        root.addView(inner);
        content.addView(root);
        // Run pending main-thread work so the tree is fully attached before the helper binds to
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> told = new ArrayList<>();
        TextScaleHelper helper = new TextScaleHelper();
        helper.setListener(new TextScaleHelper.Listener() {
            @Override
            public void onTextSizeSet(TextView tv, float newSize) {
                told.add(tv == a ? "a" + newSize : "b" + newSize);
            }

            @Override
            public void onScaleChanged() {
                told.add("changed");
            }
        });
        // Binding walks nested groups too: b sits inside inner and is still scaled.
        helper.bindItem(root);

        scale.setValue(1.5f);
        // 20px × 1.5 = 30px and 30px × 1.5 = 45px.
        assertEquals(30f, a.getTextSize(), 0.01f);
        assertEquals(45f, b.getTextSize(), 0.01f);
        // Each view is reported in tree order, then onScaleChanged fires once per factor change.
        assertEquals(List.of("a30.0", "b45.0", "changed"), told);

        // Each factor applies to the recorded size, not to the last scaled one.
        scale.setValue(2f);
        // 20px × 2 = 40px, not 30px × 2 = 60px.
        assertEquals(40f, a.getTextSize(), 0.01f);
        told.clear();
        // LiveData delivers a repeated value again, so the empty list shows the helper itself
        // skips a factor it already applied.
        scale.setValue(2f);
        assertEquals(List.of(), told);

        // Once the root is detached, factor changes no longer reach its views.
        content.removeView(root);
        scale.setValue(3f);
        assertEquals(40f, a.getTextSize(), 0.01f);
    }

    @Test
    public void widgetFollowsTheScaleFromItsBaseSize() {
        // The base size comes from the textSize attribute, 20px here.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textSize, "20px").build();
        TextView view = new TextView(activity);
        TextScaleWidget widget = new TextScaleWidget(view, activity, attrs, 0);
        widget.subscribe();
        scale.setValue(1.5f);
        assertEquals(30f, view.getTextSize(), 0.01f);

        // 10sp is 20px at this density: later scale changes start from 20px.
        widget.updateScale(10f);
        // The new base of 20px times the current 1.5 gives 30px, the same as before.
        assertEquals(30f, view.getTextSize(), 0.01f);
        scale.setValue(2f);
        // 20px × 2 = 40px.
        assertEquals(40f, view.getTextSize(), 0.01f);

        // After unsubscribe the view keeps its last size of 40px.
        widget.unsubscribe();
        scale.setValue(1f);
        assertEquals(40f, view.getTextSize(), 0.01f);
    }

    @Test
    public void widgetWithoutAnActivityObservesUntilUnsubscribed() {
        // An application context has no activity lifecycle, so only unsubscribe stops the
        // observation.
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f);
        TextScaleWidget widget = new TextScaleWidget(view, view.getContext(), null, 0);
        widget.subscribe();
        scale.setValue(2f);
        // 12px × 2 = 24px.
        assertEquals(24f, view.getTextSize(), 0.01f);
        widget.unsubscribe();
        scale.setValue(3f);
        assertEquals(24f, view.getTextSize(), 0.01f);
    }

    /**
     * Sets the CHANNEL meta-data entry in the app's package info, which is where the gate reads
     * the channel from.
     */
    private static void channel(String channel) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", channel);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    }

    @Test
    public void gateTurnsScalingOffOnTheViyyChannelOnlyWithoutOnlineConfig() {
        // An empty cached config means no online setting, so only the channel decides.
        OnlineConfig.INSTANCE.setCachedData(new AppConfig());
        channel("viyy");
        assertFalse(TextScaleGate.shouldApplyScale());
        // Only the exact "viyy" channel turns scaling off; the similar "xmyy" keeps it on.
        channel("xmyy");
        assertTrue(TextScaleGate.shouldApplyScale());
        channel("vivo");
        assertTrue(TextScaleGate.shouldApplyScale());
    }
}
