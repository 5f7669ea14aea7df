package app.camera.core.media.render.gl.filter.base;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import app.camera.core.media.util.GlUtil;

/** Draws a 2D texture unchanged over the viewport (the display size). */
public class BaseFilter {
    /**
     * Two-float vertices get z 0 and w 1 in GL, and only the coordinate's xy is used.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "    gl_Position = aPosition;\n"
                    + "    textureCoordinate = aTextureCoord.xy;\n"
                    + "}\n";
    /**
     * Samples a sampler2D, so it reads GL_TEXTURE_2D. A filter for OES frames needs its own shader
     * and textureTarget.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(inputTexture, textureCoordinate);\n"
                    + "}\n";

    protected final Context context;
    protected int program;
    /**
     * Stored for subclasses. Drawing here uses only the display size.
     */
    protected int inputWidth;
    protected int inputHeight;
    protected int displayWidth;
    protected int displayHeight;

    public BaseFilter(Context context) {
        this(context, VERTEX_SHADER, FRAGMENT_SHADER);
    }

    protected BaseFilter(Context context, String vertexShader, String fragmentShader) {
        this.context = context;
        this.program = GlUtil.createProgram(vertexShader, fragmentShader);
    }

    protected int textureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    public void setInputSize(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    public void setDisplaySize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    /** Hook for filters with uniforms of their own. */
    protected void onDrawArraysPre() {
    }

    public boolean drawFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // Texture 0 or below draws nothing and returns false.
        if (textureId <= 0) {
            return false;
        }
        GLES20.glViewport(0, 0, displayWidth, displayHeight);
        // Clears first, so areas the quad doesn't cover don't keep the previous frame.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coordinate = GLES20.glGetAttribLocation(program, "aTextureCoord");
        // Rewinds the buffer, because the pointer reads from its current position.
        vertexBuffer.position(0);
        // Two floats per vertex, tightly packed (stride 0).
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(position);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget(), textureId);
        // Points the sampler at unit 0, matching glActiveTexture above.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputTexture"), 0);
        // Runs with the program and texture bound, so a subclass can set its own uniforms.
        onDrawArraysPre();
        // Four vertices as a strip, drawn as two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        // Unbinds so later GL calls on this thread don't reuse this texture or program.
        GLES20.glBindTexture(textureTarget(), 0);
        GLES20.glUseProgram(0);
        return true;
    }

    public void release() {
        // Needs the GL context current. A program of 0 means already released, so a second call
        // does nothing.
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
