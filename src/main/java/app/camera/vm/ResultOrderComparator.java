/*
 * Compares ImageItem objects by their sort strings read as integers, for use with sortedWith.
 */
package app.camera.vm;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.camera.studio.feature.data.ImageItem;

// Orders image items by their numeric sort value
public final class ResultOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        // Comparing parsed numbers puts "2" before "10". A sort value that is non-numeric or null
        // throws, and any argument that is not an ImageItem fails the cast.
        return ComparisonsKt.compareValues(Integer.parseInt(((ImageItem) t1).getSort()), Integer.parseInt(((ImageItem) t2).getSort()));
    }
}
