package com.mc.cpyr.module_photo.camera;

import app.camera.core.media.render.RenderState;

/** The camera screen's shared settings: the beauty filter's strength and who gets captures. */
public final class CameraParam extends RenderState {
    /**
     * One shared instance is made when the class loads.
     */
    private static final CameraParam INSTANCE = new CameraParam();

    public final Beauty beauty = new Beauty();

    public static CameraParam getInstance() {
        return INSTANCE;
    }

    public static final class Beauty {
        public float level;
        public float intensity;
    }
}
