/*
 * Base class for ad scenes. Subclasses build their render in createScene, and getCachedScene
 * creates it on first access and returns that same instance afterwards. The defaults supply
 * reminder icons and no log scope.
 */
package app.ads.scene;

import app.ads.render.AbstractAdRender;
import app.ads.render.AdItemRender;
import app.ads.res.Drawables;

public abstract class Scene {

    public AbstractAdRender cachedScene;

    public int getReminderWarningIcon() {
        return Drawables.news_icon_scenes_power_reminder_w;
    }

    public int getReminderFinishedIcon() {
        return Drawables.news_icon_scenes_power_reminder_f;
    }

    public AdItemRender getLogScope() {
        return null;
    }

    public final AbstractAdRender getCachedScene() {
        // Each later call returns the first render created.
        return cachedScene == null ? (cachedScene = createScene()) : cachedScene;
    }

    public abstract AbstractAdRender createScene();
}
