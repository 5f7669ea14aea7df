/*
 * Builds the grid cells for one group of result images and publishes them to observers.
 * loadResults groups the items of an ImageArrResult by key and keeps only the group for the
 * requested key. It sorts that group by numeric sort value with ResultOrderComparator and turns
 * each item into a TemplateCell sized for a two-column layout. The cell list goes out through the
 * results EventFlow, which getResults exposes as LiveData.
 */
package app.camera.vm;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import livedata.event.EventFlow;

import app.base.viewmodel.BaseViewModel;
import app.lifecycle.DeviceDimensions;
import app.util.density.DensityUtil;
import app.camera.studio.feature.item.TemplateCell;
import app.camera.studio.feature.data.ImageItem;
import app.camera.studio.feature.data.ImageArrResult;
import app.camera.studio.feature.log.LogHelper;

public final class ResultViewModel extends BaseViewModel {
    public final EventFlow<List<TemplateCell>> results = new EventFlow<>();

    public final LiveData<List<TemplateCell>> getResults() {
        return results;
    }

    /**
     * Publishes exactly once per call. When no item has the requested key, the published list is
     * empty.
     */
    public final void loadResults(ImageArrResult imageArrResult, String key) {
        Intrinsics.checkNotNullParameter(imageArrResult, "imageArrResult");
        Intrinsics.checkNotNullParameter(key, "key");
        List<TemplateCell> result = new ArrayList<>();
        List<ImageItem> imageArr = imageArrResult.getImageArr();
        // Group the images by their key, keeping the original order
        Map<String, List<ImageItem>> map = new LinkedHashMap<>();
        // The LinkedHashMap keeps items in input order within each group before sorting. A null
        // key is grouped like any other key.
        for (Object element : imageArr) {
            String key2 = ((ImageItem) element).getKey();
            List<ImageItem> values = map.get(key2);
            if (values == null) {
                values = new ArrayList<>(); map.put(key2, values);
            }
            values.add((ImageItem) element);
        }
        // Two items per row; each item is 16:9 (height to width)
        final int width = (DeviceDimensions.INSTANCE.getScreenWidth() - DensityUtil.instance.dpToPx(30.0F)) / 2;
        final int height = width * 16 / 9;
        // Debug output gives the screen width and the computed image width, then the requested
        // key.
        LogHelper.INSTANCE.getLogger().debug("屏幕宽度 = " + Math.abs(DeviceDimensions.INSTANCE.getScreenWidth()) + ", 图片宽度 = " + width);
        LogHelper.INSTANCE.getLogger().debug("key = " + key);
        List<ImageItem> select = map.get(key);
        if (select != null) {
            final List<ImageItem> sorted = CollectionsKt.sortedWith(select, new ResultOrderComparator<>());
            if (sorted != null) {
                for (ImageItem imageItem : sorted) {
                    String id = imageItem.getId();
                    String sort = imageItem.getSort();
                    String title = imageItem.getTitle();
                    String imageUrl = imageItem.getImageUrl();
                    String thumbnailUrl = imageItem.getThumbnailUrl();
                    String templateId = imageItem.getTemplateId();
                    StringBuilder usage = new StringBuilder();
                    // The label is the use count followed by text meaning "people are using", e.g.
                    // "12人在使用".
                    usage.append(imageItem.getUseCount()).append("人在使用");
                    result.add(new TemplateCell(id, sort, title, imageUrl, thumbnailUrl, templateId, usage.toString(), imageItem.getTag(), width, height, false));
                }
            }
        }
        results.publish(result);
    }
}
