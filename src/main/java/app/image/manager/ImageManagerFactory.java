/*
 * Supplies the initializer for ImageManager's lazy singleton: invoke builds a new ImageManager,
 * and the Lazy calls it only on first access.
 */
package app.image.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageManagerFactory extends Lambda<ImageManager> implements Function0<ImageManager> {
    public static final ImageManagerFactory instance = new ImageManagerFactory();

    public ImageManagerFactory() {
        super(0);
    }

    @Override
    public final ImageManager invoke() {
        return new ImageManager();
    }
}
