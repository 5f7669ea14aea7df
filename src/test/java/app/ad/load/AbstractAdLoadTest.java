package app.ad.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilavan.ad.common.ADRender;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.single.container.AdStatus;
import app.ad.render.nativead.MagicFragmentMainBinding;
import app.common.data.bean.AdItem;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AbstractAdLoadTest {
    @Test
    public void loadEndIsDeliveredOnceAfterTheLoadedAdIsShown() {
        AdItem data = new AdItem("abs_pos", "feed");
        AbstractAdLoad load = new AbstractAdLoad(data) {
            @Override
            protected AdItem createLoadData() {
                return data;
            }
        };
        List<Boolean> ends = new ArrayList<>();
        load.setLoadEndCallback(result -> { ends.add(result); return Unit.INSTANCE; });
        MagicFragmentMainBinding render = new MagicFragmentMainBinding(
                new app.adapi.nativead.data.item.AdItem("feed", "abs_pos"), ADRender.oo0oOOoO("abs_pos"));
        load.attachRender(render);
        assertSame(render, load.getRender());

        load.dispatchStatus(AdStatus.LOADED, "");
        load.dispatchStatus(AdStatus.LOAD_SUCCESS, "");
        load.loadEndCallback(true, false);
        assertEquals(List.of(), ends);

        load.dispatchStatus(AdStatus.SHOW, "");
        shadowOf(Looper.getMainLooper()).idle();
        load.loadEndCallback(true, false);
        load.destroy();
        assertEquals(List.of(true), ends);
        assertEquals(AdStatus.CLOSE, load.getStatus());
    }
}
