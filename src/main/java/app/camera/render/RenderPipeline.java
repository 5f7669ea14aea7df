package app.camera.render;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import app.camera.core.media.render.gl.filter.base.BaseFilter;
import app.camera.core.media.util.GlUtil;
import app.camera.core.media.util.GlVertexData;

/**
 * The camera's filter chain: the external camera frame is drawn, with its transform, into a 2D
 * texture of the output size, and that texture is drawn to the window. The 2D texture is what a
 * capture reads.
 */
public class RenderPipeline {
    private BaseFilter screenFilter;
    private CameraInputFilter inputFilter;
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    /**
     * 0 means none yet; processFrame creates it at width x height on first use.
     */
    private int frameBuffer;
    private int frameTexture;
    /**
     * Output size; while either side is 0, processFrame passes its input through.
     */
    private int width;
    private int height;
    private int surfaceWidth;
    private int surfaceHeight;

    /**
     * Runs on the GL thread. The screen filter takes the window size known so far, which is 0x0
     * before onSurfaceSizeChanged.
     */
    public void init(Context context) {
        vertexBuffer = GlUtil.createFloatBuffer(GlVertexData.VERTEX_COORDS);
        textureBuffer = GlUtil.createFloatBuffer(GlVertexData.TEXTURE_COORDS);
        inputFilter = new CameraInputFilter(context);
        screenFilter = new BaseFilter(context);
        screenFilter.setDisplaySize(surfaceWidth, surfaceHeight);
    }

    /** The window's size. */
    public void onSurfaceSizeChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        if (screenFilter != null) {
            screenFilter.setDisplaySize(width, height);
        }
        // The output follows the window only until it has a size; a size set with setOutputSize is
        // kept.
        if (this.width == 0 || this.height == 0) {
            setOutputSize(width, height);
        }
    }

    /** The size of the processed frame, which a capture gets. */
    public void setOutputSize(int width, int height) {
        if (width == this.width && height == this.height) {
            return;
        }
        this.width = width;
        this.height = height;
        // The texture's size is fixed when it is made, so a new size drops it; the next
        // processFrame makes a new one.
        deleteFrameBuffer();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Draws the camera frame; returns the 2D texture holding it, or the input when not set up. */
    public int processFrame(int oesTexture, float[] matrix) {
        // Before init or before a size is set, nothing is drawn and the OES texture is returned
        // unchanged.
        if (inputFilter == null || width == 0 || height == 0) {
            return oesTexture;
        }
        if (frameBuffer == 0) {
            createFrameBuffer();
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        // The first pass draws into the offscreen texture at the output size.
        inputFilter.setDisplaySize(width, height);
        inputFilter.matrix = matrix;
        inputFilter.drawFrame(oesTexture, vertexBuffer, textureBuffer);
        // Unbinding sends the second pass to the window.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        screenFilter.drawFrame(frameTexture, vertexBuffer, textureBuffer);
        return frameTexture;
    }

    private void createFrameBuffer() {
        frameTexture = GlUtil.createTexture(GLES20.GL_TEXTURE_2D);
        // Allocates width x height RGBA storage with no data; the first pass fills it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        int[] buffers = new int[1];
        GLES20.glGenFramebuffers(1, buffers, 0);
        frameBuffer = buffers[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameTexture, 0);
        // Left unbound so that later draws go to the window.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void deleteFrameBuffer() {
        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            GlUtil.deleteTexture(frameTexture);
            frameBuffer = 0;
            frameTexture = 0;
        }
    }

    /**
     * Deletes GL objects, so the context must be current.
     */
    public void release() {
        deleteFrameBuffer();
        if (inputFilter != null) {
            inputFilter.release();
            inputFilter = null;
        }
        if (screenFilter != null) {
            screenFilter.release();
            screenFilter = null;
        }
    }

    /** Samples the camera's external texture through its transform matrix. */
    private static final class CameraInputFilter extends BaseFilter {
        float[] matrix;

        CameraInputFilter(Context context) {
            super(context,
                    "uniform mat4 uTexMatrix;\n"
                            + "attribute vec4 aPosition;\n"
                            + "attribute vec4 aTextureCoord;\n"
                            + "varying vec2 textureCoordinate;\n"
                            + "void main() {\n"
                            + "    gl_Position = aPosition;\n"
                            + "    textureCoordinate = (uTexMatrix * aTextureCoord).xy;\n"
                            + "}\n",
                    "#extension GL_OES_EGL_image_external : require\n"
                            + "precision mediump float;\n"
                            + "varying vec2 textureCoordinate;\n"
                            + "uniform samplerExternalOES inputTexture;\n"
                            + "void main() {\n"
                            + "    gl_FragColor = texture2D(inputTexture, textureCoordinate);\n"
                            + "}\n");
        }

        @Override
        protected int textureTarget() {
            // Camera frames arrive as an external texture, which needs this target and
            // samplerExternalOES.
            return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        }

        @Override
        protected void onDrawArraysPre() {
            if (matrix != null) {
                // The transform given to processFrame maps the quad's texture coordinates into the
                // camera frame.
                GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, matrix, 0);
            }
        }
    }
}
