/*
 * Registry of ad scenes, keyed by their render's id, held in a lazily created singleton. The
 * constructor adds fourteen scene types to an insertion-ordered map. Each key comes from the
 * scene's cached render, so every render is created when the manager is built. Lookups return a
 * scene's cached render. Active ids are those whose render status is 1, and getFirstActiveSceneId
 * picks one of them at random.
 */
package app.ads.scene;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import app.ads.render.AbstractAdRender;
import app.ads.scene.types.AlphaScene;
import app.ads.scene.types.BetaScene;
import app.ads.scene.types.DeltaScene;
import app.ads.scene.types.EpsilonScene;
import app.ads.scene.types.EtaScene;
import app.ads.scene.types.GammaScene;
import app.ads.scene.types.IotaScene;
import app.ads.scene.types.KappaScene;
import app.ads.scene.types.LambdaScene;
import app.ads.scene.types.MuScene;
import app.ads.scene.types.NuScene;
import app.ads.scene.types.ThetaScene;
import app.ads.scene.types.XiScene;
import app.ads.scene.types.ZetaScene;

public final class SceneManager {

    public static final Companion Companion = new Companion();

    /**
     * Kotlin's default lazy is synchronized, so the manager is built once, on the first
     * Companion.get or getInstance call.
     */
    public static final Lazy<SceneManager> instance = LazyKt.lazy(SceneManagerInitializer.INSTANCE);

    public static final class Companion {

        public final SceneManager get() {
            return getInstance();
        }

        public final SceneManager getInstance() {
            return instance.getValue();
        }
    }

    public final AbstractAdRender getSceneById(int id) {
        Scene scene = getScene(id);
        // An unknown id returns null instead of throwing.
        return scene == null ? null : scene.getCachedScene();
    }

    public final int getFirstActiveSceneId() {
        // Despite the name, a random active id is chosen. For example, active ids [3, 7] give 3 or
        // 7, and an empty list gives null, which becomes -1.
        Integer mayOr = CollectionsKt.randomOrNull(getActiveSceneIds(), kotlin.random.Random.Default);
        return mayOr == null ? -1 : mayOr;
    }

    public final List<Integer> getActiveSceneIds() {
        List<Integer> ids = new ArrayList<>();
        Iterator<Scene> it = getScenes().values().iterator();
        while (it.hasNext()) {
            Scene scene = it.next();
            // Status 1 is what counts as active here.
            if (scene.getCachedScene().getStatus() == 1) {
                ids.add(scene.getCachedScene().getId());
            }
        }
        return ids;
    }

    public final Scene getScene(int id) {
        return getScenes().get(id);
    }

    public final void addScene(Scene scenes) {
        // If two scenes' renders report the same id, the one added later replaces the earlier
        // entry.
        putScene(scenes.getCachedScene().getId(), scenes);
    }

    public final void putScene(int id, Scene scenes) {
        getScenes().put(id, scenes);
    }

    public final Lazy<Map<Integer, Scene>> scenesMap;

    public final Map<Integer, Scene> getScenes() {
        return scenesMap.getValue();
    }

    public SceneManager() {
        // Must run before the addScene calls, because they reach the map through getScenes;
        // reordering would dereference a null field.
        scenesMap = LazyKt.lazy(ScenesMapInitializer.INSTANCE);
        addScene(new AlphaScene());
        addScene(new BetaScene());
        addScene(new GammaScene());
        addScene(new DeltaScene());
        addScene(new EpsilonScene());
        addScene(new ZetaScene());
        addScene(new EtaScene());
        addScene(new ThetaScene());
        addScene(new IotaScene());
        addScene(new KappaScene());
        addScene(new LambdaScene());
        addScene(new MuScene());
        addScene(new NuScene());
        addScene(new XiScene());
    }
}
