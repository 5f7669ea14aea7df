/*
 * Checks how ResultViewModel turns an ImageArrResult into TemplateCells. Only items whose key
 * matches are kept, they are ordered by their sort string read as a number, and each cell is sized
 * for two columns. An unknown key yields an empty list.
 */
package app.camera.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.camera.studio.feature.data.ImageArrResult;
import app.camera.studio.feature.data.ImageItem;
import app.camera.studio.feature.item.TemplateCell;
import app.lifecycle.DeviceDimensions;

@RunWith(RobolectricTestRunner.class)
public class ResultViewModelTest {
    /**
     * Builds an ImageItem whose text fields all derive from id so cells can be told apart. Only
     * the key, the sort string and the user count vary between items.
     */
    private static ImageItem item(String key, String id, String sort, int users) {
        return new ImageItem(key, id, sort, "t" + id, "img" + id, "thumb" + id, "tpl" + id, users, "tag");
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void publishesTheKeysTemplatesInNumericOrderAsTwoColumnCells() {
        ResultViewModel model = new ResultViewModel();
        // Read as text, the sort values 10, 9 and 2 would order as 10, 2, 9. Numeric order gives d
        // (2), c (9), a (10), which is what the asserts expect.
        ImageArrResult all = new ImageArrResult(Arrays.asList(
                item("cartoon", "a", "10", 12), item("age", "b", "1", 3),
                item("cartoon", "c", "9", 5), item("cartoon", "d", "2", 7)));

        model.loadResults(all, "cartoon");

        List<TemplateCell> cells = model.getResults().getValue();
        assertEquals(3, cells.size());
        assertEquals("d", cells.get(0).id);
        assertEquals("c", cells.get(1).id);
        assertEquals("a", cells.get(2).id);
        assertEquals("12人在使用", cells.get(2).usage);
        // The 30 dp margin is taken off in pixels: 90 px at density 3.
        assertEquals(3f, Resources.getSystem().getDisplayMetrics().density, 0f);
        int width = (DeviceDimensions.INSTANCE.getScreenWidth() - 90) / 2;
        assertEquals(width, cells.get(0).width);
        // Height is the column width scaled to 16:9 with integer arithmetic.
        assertEquals(width * 16 / 9, cells.get(0).height);
    }

    @Test
    public void anUnknownKeyPublishesAnEmptyList() {
        ResultViewModel model = new ResultViewModel();
        model.loadResults(new ImageArrResult(Arrays.asList(item("age", "b", "1", 3))), "gender");
        assertTrue(model.getResults().getValue().isEmpty());
    }
}
