package com.kwad.sdk.core.scene;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Kuaishou SDK's scene registry: the scenes of open pages by key.
 */
public final class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();
    private final Map<String, SceneImpl> scenes = new ConcurrentHashMap<>();

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public void remove(String key) {
        if (key != null) scenes.remove(key);
    }
}
