package com.mc.cpyr.module_photo.camera;

/** The camera screen's shared settings: the beauty filter's strength and who gets captures. */
public final class CameraParam {
    private static final CameraParam INSTANCE = new CameraParam();

    public final Beauty beauty = new Beauty();
    public FrameListener listener;

    public static CameraParam getInstance() {
        return INSTANCE;
    }

    public static final class Beauty {
        public float level;
        public float intensity;
    }
}
