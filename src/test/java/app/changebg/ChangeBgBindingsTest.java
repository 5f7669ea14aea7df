package app.changebg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.changebg.databinding.ChangeBgActivityMainBinding;
import app.changebg.databinding.ChangeBgDialogShareBinding;
import app.changebg.databinding.ChangeBgEditImageBinding;
import app.changebg.databinding.ChangeBgFragmentGalleryBinding;
import app.changebg.databinding.ChangeBgFragmentModelShowBinding;
import app.changebg.databinding.ChangeBgFragmentTabBinding;
import app.changebg.databinding.ChangeBgThumbnailFragmentBinding;
import app.changebg.databinding.TabPagerBinding;

/** The change-background layouts inflate through the module mapper into their bindings. */
@RunWith(RobolectricTestRunner.class)
public class ChangeBgBindingsTest {
    /**
     * Material widgets in these layouts, such as TabLayout, need a Material or AppCompat theme to
     * inflate, so the application context is wrapped in one.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light));

    @Test
    public void layoutsBindTheirViews() {
        ChangeBgActivityMainBinding main = ChangeBgActivityMainBinding.inflate(inflater, null, false);
        // The activity binding must also be a TabPagerBinding, so code written against that type
        // can take it.
        assertTrue(main instanceof TabPagerBinding);
        assertNotNull(main.includeToolbar.btnRefreshNetwork);
        assertNotNull(main.llContainer);
        assertNotNull(main.tabLayout);
        assertNotNull(main.viewPager);

        ChangeBgDialogShareBinding share = ChangeBgDialogShareBinding.inflate(inflater, null, false);
        assertNotNull(share.primaryButton);
        assertNotNull(share.secondaryButton);
        assertNotNull(share.lineView);
        assertNotNull(share.contentText);

        // The layout name differs from the binding class, so the mapper must map this layout id to
        // ChangeBgEditImageBinding; the assignment fails with a cast error otherwise.
        ChangeBgEditImageBinding edit = DataBindingUtil.inflate(inflater, R.layout.change_bg_activity_edit, null, false);
        // includePart1 to includePart3 are included layouts, reached as nested bindings.
        assertNotNull(edit.includePart1.tabLayout);
        assertNotNull(edit.includePart1.recyclerView);
        assertNotNull(edit.includePart2.secondButton);
        assertNotNull(edit.includePart3.btnSharePicture);
        assertNotNull(edit.imageSticker);
        assertNotNull(edit.imageBg);
        assertNotNull(edit.llMiddle);

        // The remaining layouts are checked through one view each.
        assertNotNull(ChangeBgFragmentGalleryBinding.inflate(inflater, null, false).recyclerView);
        assertNotNull(ChangeBgFragmentModelShowBinding.inflate(inflater, null, false).viewPager);
        assertNotNull(ChangeBgFragmentTabBinding.inflate(inflater, null, false).recyclerView);
        assertNotNull(ChangeBgThumbnailFragmentBinding.inflate(inflater, null, false).titleText);
    }
}
