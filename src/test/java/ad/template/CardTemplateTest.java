package ad.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.template.binding.BtnImageTemplateView;
import ad.template.binding.TwoBtnImageTemplateView;
import app.ads.core.sdk.nativead.data.NativeAdData;

@RunWith(RobolectricTestRunner.class)
public class CardTemplateTest {

    @Test
    public void cardTemplatesInflateTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        BtnImageTemplateView card = new BtnImageTemplateView();
        // Inflating into the parent gives the card its views; the action view comes first among
        // the clickable views.
        card.inflate(activity, parent);
        assertNotNull(card.getRootView().getBackground());
        assertSame(card.getActionView(), card.getClickableViews().get(0));
        assertNotNull(card.getMediaContainer());

        AtomicReference<View> clicked = new AtomicReference<>();
        // This template takes a click listener, which receives the clicked view itself.
        TwoBtnImageTemplateView two = new TwoBtnImageTemplateView(clicked::set);
        two.inflate(activity, parent);
        two.binding.clickArea.performClick();
        assertSame(two.binding.clickArea, clicked.get());
        assertSame(two.binding.btnActionTip, two.getActionView());
        // It exposes five clickable views.
        assertEquals(5, two.getClickableViews().size());
    }

    @Test
    public void rendererFillsTheTemplateAndHandsOnClicksAndImpressions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        ImageView media = new ImageView(activity);
        // Title, description, action text, a 4x4 icon bitmap and the media view; the last argument
        // is left null.
        NativeAdData data = new NativeAdData("Title", "Desc", "Open",
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), media, null);
        AtomicReference<View> clicked = new AtomicReference<>();
        AtomicReference<List<? extends View>> impressed = new AtomicReference<>();
        data.setClickListener(clicked::set);
        // The handler is a Kotlin function, so the lambda has to return Unit.
        data.setImpressionHandler(views -> {
            impressed.set(views);
            return kotlin.Unit.INSTANCE;
        });
        BtnImageTemplateView card = new BtnImageTemplateView();
        // The renderer inflates the card into the parent and binds the data to it.
        View root = TemplateRendererKt.toRender(card).createView(activity, parent, data);
        assertSame(parent, root.getParent());
        assertEquals("Title", ((TextView) card.getTitleView()).getText().toString());
        assertEquals("Open", card.getActionView().getText().toString());
        assertSame(media, card.getMediaContainer().getChildAt(0));
        // The renderer sets the media view to FIT_CENTER.
        assertEquals(ImageView.ScaleType.FIT_CENTER, media.getScaleType());
        assertNotNull(card.getIconView().getDrawable());
        // Impressions are reported with exactly the card's clickable views.
        assertEquals(card.getClickableViews(), impressed.get());
        // The root is not among the clickable views, so clicking it does not reach the listener.
        root.performClick();
        assertNull(clicked.get());
    }
}
