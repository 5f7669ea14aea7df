/*
 * Kotlin Function0 that constructs a new SceneManager. It is passed to LazyKt.lazy, so invoke runs
 * when the singleton is first requested.
 */
package app.ads.scene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneManagerInitializer extends Lambda<SceneManager> implements Function0<SceneManager> {

    public static final SceneManagerInitializer INSTANCE = new SceneManagerInitializer();

    @Override
    public final SceneManager invoke() {
        return new SceneManager();
    }

    public SceneManagerInitializer() {
        // Arity 0: the lambda takes no arguments.
        super(0);
    }
}
