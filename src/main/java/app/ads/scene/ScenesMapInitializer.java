/*
 * Kotlin Function0 that supplies SceneManager's lazily created scene map. It returns a
 * LinkedHashMap, so iterating the scenes follows the order in which they were added.
 */
package app.ads.scene;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScenesMapInitializer extends Lambda<Map<Integer, Scene>> implements Function0<Map<Integer, Scene>> {

    public static final ScenesMapInitializer INSTANCE = new ScenesMapInitializer();

    public ScenesMapInitializer() {
        super(0);
    }

    @Override
    public final Map<Integer, Scene> invoke() {
        // Each call returns a fresh, empty map.
        return new LinkedHashMap<>();
    }
}
