package app.ui.sense.win;

import androidx.fragment.app.Fragment;

import app.ad.base.sdk.model.item.entity.AdEvent;
import app.ad.render.AbstractAdRender;
import app.config.model.PageRecord;
import app.dialog.host.DialogBuilder;
import app.ui.sense.SenseFactory.StyleParams;
import app.ui.sense.SenseFragmentProvider;

/** A sense that shows its style's popup in the dialog host with the host's window defaults. */
public class StyleSense implements SenseFragmentProvider {
    public final StyleParams params;

    public StyleSense(StyleParams params) {
        this.params = params;
    }

    @Override
    public Fragment createFragment(PageRecord.PageRecordBuilder lkStyle, AbstractAdRender rcb) {
        // The title comes from lkStyle's style name. The popup's show, click and close go to a
        // callback that ignores them.
        return FragmentFactory.instance.createFragment(lkStyle.getStyleName(), (AdEvent event) -> { });
    }

    @Override
    public void configureBuilder(DialogBuilder builder) {
    }
}
