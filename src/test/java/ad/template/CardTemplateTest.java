package ad.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.template.binding.BtnImageTemplateView;
import ad.template.binding.TwoBtnImageTemplateView;

@RunWith(RobolectricTestRunner.class)
public class CardTemplateTest {

    @Test
    public void cardTemplatesInflateTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        BtnImageTemplateView card = new BtnImageTemplateView();
        card.inflate(activity, parent);
        assertNotNull(card.getRootView().getBackground());
        assertSame(card.getActionView(), card.getClickableViews().get(0));
        assertNotNull(card.getMediaContainer());

        AtomicReference<View> clicked = new AtomicReference<>();
        TwoBtnImageTemplateView two = new TwoBtnImageTemplateView(clicked::set);
        two.inflate(activity, parent);
        two.binding.clickArea.performClick();
        assertSame(two.binding.clickArea, clicked.get());
        assertSame(two.binding.btnActionTip, two.getActionView());
        assertEquals(5, two.getClickableViews().size());
    }
}
