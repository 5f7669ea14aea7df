package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.databinding.AboutOptionBinding;
import app.ui.base.databinding.CleanBinding;
import app.ui.base.databinding.ContainerBindingImpl;
import app.ui.base.databinding.ScenesCurrentBinding;
import app.ui.base.databinding.SplashConfigBinding;
import app.ui.base.databinding.TitleContentBinding;
import app.ui.base.databinding.WelcomeBinding;

/** launch-13 to launch-15 and launch-17 to launch-20: each binding inflates its layout and finds its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void aboutOptionRowCallsItsPresenter() {
        // A null parent with attach false gives a detached root that is enough for clicks and
        // lookups.
        AboutOptionBinding binding = AboutOptionBinding.inflate(inflater, null, false);
        List<View> clicked = new ArrayList<>();
        // The presenter receives the clicked view. One click on the row must call it exactly once.
        binding.setPresenter(clicked::add);
        binding.getRoot().performClick();
        assertEquals(1, clicked.size());
        assertNotNull(binding.headerImage);
        assertNotNull(binding.title);
        assertNotNull(binding.subTitle);
    }

    @Test
    public void pageBindingsFindTheirViews() {
        assertNotNull(CleanBinding.inflate(inflater, null, false).container);
        ScenesCurrentBinding scenes = ScenesCurrentBinding.inflate(inflater, null, false);
        assertNotNull(scenes.animationView);
        // rootLayout is the inflated root view itself, not a child of it.
        assertSame(scenes.getRoot(), scenes.rootLayout);
        assertNotNull(SplashConfigBinding.inflate(inflater, null, false).container);
        WelcomeBinding welcome = WelcomeBinding.inflate(inflater, null, false);
        assertNotNull(welcome.button);
        assertNotNull(welcome.checkBox);
        assertNotNull(welcome.thirdTextView);
    }

    @Test
    public void generatedBindingsMapTheirTaggedViews() {
        // The layout is inflated without data binding and then wrapped in the generated Impl by
        // hand.
        View root = inflater.inflate(Layouts.open_fragment_container, null);
        ContainerBindingImpl container = new ContainerBindingImpl(DataBindingUtil.getDefaultComponent(), root);
        // In this layout the tagged container is the root view.
        assertSame(root, container.container);
        // The parent only supplies layout params here; with attach false the view stays detached
        // from it.
        TitleContentBinding summary = DataBindingUtil.inflate(inflater, Layouts.open_fragment_summary, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        assertNotNull(summary.next);
        assertNotNull(summary.info3);
        // The title view must keep the shared ViewIds.title id.
        assertEquals(ViewIds.title, summary.title.getId());
    }
}
