/*
 * Carries one scenes screen's event params, its items and four named scenes, each read back
 * through a getter. The constructor keeps the references it is given without copying or null
 * checks. The returned params map and items array are therefore the caller's own objects, and
 * later changes to them show through the getters.
 */
package scene.ad.fragment;

import java.util.Map;

/**
 * The scenes entity SceneAdHelper works on: the params sent with its events ("from": where the
 * scenes were opened), its items and its first, main, second and third scenes. Each scene and
 * item is named after the unlock ad it maps to.
 */
public final class ScenesEntity {
    /** A scene or an item: its name (empty when it has none). */
    public static final class Named {
        private final String name;

        /**
         * The name is kept as passed; nothing here replaces null with an empty string.
         */
        public Named(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Map<String, String> params;
    private final Named[] items;
    private final Named firstScene;
    private final Named mainScene;
    private final Named secondScene;
    private final Named thirdScene;

    /**
     * No argument is checked, so any of them may be null and the matching getter then returns
     * null.
     */
    public ScenesEntity(Map<String, String> params, Named[] items, Named firstScene, Named mainScene,
            Named secondScene, Named thirdScene) {
        this.params = params;
        this.items = items;
        this.firstScene = firstScene;
        this.mainScene = mainScene;
        this.secondScene = secondScene;
        this.thirdScene = thirdScene;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Named[] getItems() {
        return items;
    }

    public Named getFirstScene() {
        return firstScene;
    }

    public Named getMainScene() {
        return mainScene;
    }

    public Named getSecondScene() {
        return secondScene;
    }

    public Named getThirdScene() {
        return thirdScene;
    }
}
