package app.camera.studio.feature.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The image server's template list.
 */
public class ImageArrResult {
    private List<ImageItem> imageArr = new ArrayList<>();

    public ImageArrResult(List<ImageItem> imageArr) {
        // Keeps the list it is given, null included, in place of the empty default.
        this.imageArr = imageArr;
    }

    public List<ImageItem> getImageArr() {
        return imageArr;
    }
}
