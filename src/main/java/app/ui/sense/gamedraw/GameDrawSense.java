/*
 * Builds the fragment and dialog setup for the act style. It reports a create event and wires the
 * later show, click and close events back to the same SenseParams.
 */
package app.ui.sense.gamedraw;

import android.view.Gravity;

import androidx.fragment.app.Fragment;

import app.ad.render.AbstractAdRender;
import app.config.model.SenseParams;
import app.config.model.PageRecord;
import app.dialog.host.DialogBuilder;
import app.runtime.EventAgentHub;
import app.text.strings.StringDecoder;
import app.ui.sense.SenseFactory.StyleParams;
import app.ui.sense.SenseFragmentProvider;
import app.ui.sense.win.FragmentFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sense for the game-draw (act) style.
 */
public final class GameDrawSense implements SenseFragmentProvider {
    public final StyleParams params;

    public GameDrawSense(StyleParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    @Override
    public void configureBuilder(DialogBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Anchors the dialog at the bottom edge with no padding, and lets the user dismiss it.
        builder.setGravity(Gravity.BOTTOM);
        builder.setPadding(0, 0, 0, 0);
        builder.setCancelable(true);
    }

    public StyleParams getParams() {
        return params;
    }

    @Override
    public Fragment createFragment(PageRecord.PageRecordBuilder lkStyle, AbstractAdRender rcb) {
        Intrinsics.checkNotNullParameter(lkStyle, "lkStyle");
        Intrinsics.checkNotNullParameter(rcb, "rcb");
        SenseParams param = getParams().toConfig();
        // The create event fires each time a fragment is built, before the fragment exists. Its
        // params come from the StyleParams given at construction; lkStyle and rcb are only
        // null-checked.
        EventAgentHub.dispatch(StringDecoder.gameDrawCreateKey(), param.getParams());
        // The listener keeps this same SenseParams, so the show, click and close events report the
        // same params as the create event.
        return FragmentFactory.instance.createFragment("game_draw", new ResultListener<>(param));
    }
}
