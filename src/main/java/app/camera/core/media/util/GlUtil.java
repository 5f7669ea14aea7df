package app.camera.core.media.util;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** OpenGL ES helpers: textures, buffers and shader programs. */
public final class GlUtil {
    private GlUtil() {
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        // A direct buffer in native byte order so GL reads it in place. At 4 bytes per float, 8
        // coords take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewound to the start, because put leaves the position at the end.
        buffer.put(coords).position(0);
        return buffer;
    }

    /** A texture for the camera's external (OES) frames. */
    public static int createOesTexture() {
        // OES textures are sampled through samplerExternalOES, not sampler2D.
        return createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    public static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        // External textures allow no mipmaps and only CLAMP_TO_EDGE wrapping, so these settings
        // suit both targets.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Leaves the new texture bound to target.
        return textures[0];
    }

    public static void deleteTexture(int texture) {
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        // Needs a GL context current on this thread. Without one, GL returns 0.
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
