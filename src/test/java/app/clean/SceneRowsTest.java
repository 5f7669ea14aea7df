/*
 * Binds scene rows through a MultiTypeAdapter that maps each item class to its own row binder, and
 * checks what the rows show. show places the adapter in a RecyclerView with a LinearLayoutManager
 * and lays it out at 1000 × 2000 so the row views are created. text reads a TextView from a row by
 * index. Rows appear in the order of the items list, so row indexes follow the list passed in.
 */
package app.clean;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.R;
import com.app.landing.data.LandingAdItem;
import com.app.main.model.WifiDevice;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.scenes.adapter.HomeFooterAdapter;
import app.scenes.adapter.LandingAdAdapter;
import app.scenes.adapter.LandingGuideAdapter;
import com.app.sceneslib.manager.scenes.AbstractScenes;
import app.scenes.adapter.LandingWarningAdapter;
import app.scenes.adapter.WifiDeviceAdapter;

/** clean-9, clean-11, clean-12: the scene list rows bind their items through the row bindings. */
@RunWith(RobolectricTestRunner.class)
public class SceneRowsTest {

    private static RecyclerView show(MultiTypeAdapter adapter, List<?> items) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        adapter.setItems(items);
        list.setAdapter(adapter);
        // The list is never attached to a window, so measuring and laying it out by hand is what
        // creates and binds the visible rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheirItems() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Each class maps to one binder, so an Integer becomes the footer row, a String becomes
        // the warning row and a WifiDevice becomes the device row.
        adapter.register(Integer.class, new HomeFooterAdapter());
        adapter.register(String.class, new LandingWarningAdapter());
        adapter.register(WifiDevice.class, new WifiDeviceAdapter());
        RecyclerView list = show(adapter, Arrays.asList(7, "发现垃圾", new WifiDevice("pad")));
        String appName = RuntimeEnvironment.getApplication().getString(com.jiwandroidpiz.chuctsalloy.vdg.R.string.app_name);
        // The footer text is the app name followed by the Integer item and a suffix, so the item 7
        // gives the app name plus 7天.
        assertEquals(appName + "7天", text(list, 0, R.id.item_business_footer_tv));
        assertEquals("发现垃圾", text(list, 1, R.id.item_tv));
        assertEquals("pad", text(list, 2, R.id.name_tv));
    }

    @Test
    public void landingAdRowShowsTheAdOfItsPositionOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(LandingAdItem.class, new LandingAdAdapter(activity));
        // The row for this item shows the placeholder ad, whose label is the launch_ad_label
        // string.
        LandingAdItem item = new LandingAdItem("feed", "landing_feed");
        RecyclerView list = show(adapter, Arrays.asList(item));
        FrameLayout frame = list.getChildAt(0).findViewById(R.id.item_ad_layout);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.jiwandroidpiz.chuctsalloy.vdg.R.string.launch_ad_label),
                ((TextView) frame.getChildAt(0)).getText().toString());
        // a second bind reuses the item's render and shows one ad again, not two
        adapter.notifyItemChanged(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, ((FrameLayout) list.getChildAt(0).findViewById(R.id.item_ad_layout)).getChildCount());
    }

    @Test
    public void landingGuideCardShowsItsSceneWarningsAndReportsTaps() {
        // A minimal scene that only supplies its info and two warnings. The guide card reads its
        // title and button text from Info and feeds the warnings into a nested list.
        AbstractScenes scene = new AbstractScenes() {
            @Override public Info getSceneInfo() { return new Info("卡慢优化", "立即优化"); }
            @Override public List<String> getWarnings() { return Arrays.asList("后台运行程序过多", "手机性严重降低"); }
        };
        LandingGuideAdapter guide = new LandingGuideAdapter();
        List<Object> tapped = new java.util.ArrayList<>();
        // The listener receives the bound item, so the tap is recorded as the scene object itself.
        guide.setListener((view, position, item) -> tapped.add(item));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(AbstractScenes.class, guide);
        RecyclerView list = show(adapter, Arrays.asList(scene));
        android.view.View card = list.getChildAt(0);
        assertEquals("卡慢优化", text(list, 0, com.app.sceneslib.R.id.item_name_tv));
        assertEquals("立即优化", text(list, 0, com.app.sceneslib.R.id.item_btn));
        RecyclerView warnings = card.findViewById(com.app.sceneslib.R.id.item_warning_recycler);
        assertEquals(2, warnings.getAdapter().getItemCount());
        // The tap goes to the button inside the card, not to the card view.
        card.findViewById(com.app.sceneslib.R.id.item_btn).performClick();
        assertEquals(Arrays.asList(scene), tapped);
    }
}
