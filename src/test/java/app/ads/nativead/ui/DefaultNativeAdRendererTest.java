package app.ads.nativead.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.core.sdk.nativead.data.NativeAdData;
import com.jiwandroidpiz.chuctsalloy.vdg.R;

@RunWith(RobolectricTestRunner.class)
public class DefaultNativeAdRendererTest {
    @Test
    public void rendersTextsAndRegistersClickViewsOnceTheParentIsAttached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View media = new View(activity);
        NativeAdData data = new NativeAdData("Title", "Body", "Open", null, media, null);
        List<List<? extends View>> registered = new ArrayList<>();
        data.setImpressionHandler(views -> {
            registered.add(views);
            return kotlin.Unit.INSTANCE;
        });
        FrameLayout parent = new FrameLayout(activity);
        // createView adds its root to the parent itself, which the first assert checks.
        View root = new DefaultNativeAdRenderer().createView(activity, parent, data);

        assertSame(parent, root.getParent());
        assertEquals("Title", ((TextView) root.findViewById(R.id.adTitleTv)).getText().toString());
        assertEquals("Open", ((TextView) root.findViewById(R.id.adBtn)).getText().toString());
        assertSame(root.findViewById(R.id.container), media.getParent());
        // Nothing is registered while the parent has no window.
        assertEquals(0, registered.size());

        FrameLayout content = activity.findViewById(android.R.id.content);
        // Attach, detach and attach again: the click views must be registered only once.
        content.addView(parent);
        content.removeView(parent);
        content.addView(parent);
        assertEquals(1, registered.size());
        // Six views in all, with the media view first.
        assertEquals(6, registered.get(0).size());
        assertSame(media, registered.get(0).get(0));
    }
}
