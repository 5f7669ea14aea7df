package app.camera.core.media.util;

/** A full-screen quad as a triangle strip, with its texture coordinates. */
public final class GlVertexData {
    public static final float[] VERTEX_COORDS = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };

    /**
     * Texture corners follow the same order as VERTEX_COORDS, so (0,0) lands on the bottom-left
     * vertex.
     */
    public static final float[] TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f,
    };

    private GlVertexData() {
    }
}
