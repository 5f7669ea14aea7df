/*
 * Renders a given texture into an offscreen ImageReader surface through its own EGL context,
 * shared with the renderer's, and turns each result into a Bitmap for a callback. setupOutputSize
 * must be called before drawFrame, because without a window surface and filter nothing is drawn.
 * drawFrame makes the capture surface current, draws through a BaseFilter and swaps buffers, which
 * queues an image in the reader. The image listener then repacks the RGBA rows into ARGB ints,
 * builds the Bitmap and passes it on.
 */
package app.camera.render;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.EGLContext;

import java.nio.FloatBuffer;

import app.camera.core.media.render.gl.egl.EglCore;
import app.camera.core.media.render.gl.egl.WindowSurface;
import app.camera.core.media.render.gl.filter.base.BaseFilter;
import app.camera.core.media.util.GlUtil;
import app.camera.core.media.util.GlVertexData;

// 帧捕获工具（集成在渲染器内部）
public class FrameCapture {
    public EglCore eglCore;
    public WindowSurface windowSurface;
    public ImageReader imageReader;
    public BaseFilter filter;
    /**
     * Vertex and texture coordinate buffers are built once here and reused by every draw.
     */
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public BitmapCallback callback;

    /**
     * No surface exists yet; setupOutputSize creates the reader and window surface for this
     * context.
     */
    public FrameCapture(EGLContext sharedContext, BitmapCallback callback) {
        this.callback = callback;
        this.eglCore = new EglCore(sharedContext, 1);
        vertexBuffer = GlUtil.createFloatBuffer(GlVertexData.VERTEX_COORDS);
        texCoordBuffer = GlUtil.createFloatBuffer(GlVertexData.TEXTURE_COORDS);
    }

    /**
     * The first call creates the reader, surface and filter; a later call with a new size makes a
     * reader and surface of that size and resizes the filter.
     */
    public void setupOutputSize(int width, int height) {
        // A size change closes the old surface and reader so new ones are made below; the same
        // size keeps them.
        if (imageReader != null && (imageReader.getWidth() != width || imageReader.getHeight() != height)) {
            windowSurface.release();
            imageReader.close();
            imageReader = null;
        }
        // 创建 ImageReader
        if (imageReader == null) {
            // Holds at most one image, which is why the listener closes each image before the next
            // frame can arrive.
            imageReader = ImageReader.newInstance(width, height,
                    PixelFormat.RGBA_8888, 1);
            // A null handler delivers callbacks on the calling thread's Looper, here the render
            // thread.
            imageReader.setOnImageAvailableListener(new ImageListener(), null);
            windowSurface = new WindowSurface(eglCore,
                    imageReader.getSurface(), true);
        }

        // 创建滤镜
        if (filter == null) {
            filter = new BaseFilter(null);
        }
        // Input and display sizes equal the output size, so the texture is drawn 1:1 into the
        // reader.
        filter.setInputSize(width, height);
        filter.setDisplaySize(width, height);
    }

    /**
     * swapBuffers in unbindSurface pushes the frame into the ImageReader; this context is left
     * current afterwards.
     */
    public void drawFrame(int textureId) {
        bindSurface();

        // 渲染
        if (filter != null) {
            filter.drawFrame(textureId, vertexBuffer, texCoordBuffer);
        }

        unbindSurface();
    }

    public void release(){
        // Made current first so the filter's GL objects are deleted in this context.
        bindSurface();
        // 释放 Surface
        if(imageReader != null) {
            imageReader.close();
            imageReader = null;
        }

        if(filter != null) {
            filter.release();
            filter = null;
        }

        if(windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }

        if(eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    public class ImageListener implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader reader) {
            if(callback == null) return;

            Image image = reader.acquireNextImage();
            Image.Plane[] planes = image.getPlanes();
            int width = image.getWidth();
            int height = image.getHeight();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // Bytes at each row's end beyond the pixels; e.g. width 1080, pixelStride 4 and
            // rowStride 4352 give 4352 - 4320 = 32 padding bytes.
            int rowPadding = rowStride - pixelStride * width;

            byte[] data = new byte[rowStride * height];
            planes[0].getBuffer().get(data);

            int[] pixels = new int[width * height];
            int offset = 0;
            int pixelOffset = 0;

            // Reorders RGBA bytes into ARGB ints: byte 0 (red) goes to bits 16-23, green to 8-15,
            // blue to 0-7 and alpha to 24-31.
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x, offset += pixelStride) {
                    pixels[pixelOffset++] =
                            (data[offset] & 0xFF) << 16 |
                                    (data[offset + 1] & 0xFF) << 8 |
                                    (data[offset + 2] & 0xFF) |
                                    (data[offset + 3] & 0xFF) << 24;
                }
                offset += rowPadding;
            }

            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height,
                    Bitmap.Config.ARGB_8888);

            // Closed before the callback so the single-image reader can accept the next frame.
            image.close();
            callback.onBitmapReady(bitmap);
        }
    }

    /**
     * Does nothing before setupOutputSize or after release.
     */
    public final void bindSurface() {
        if (windowSurface != null) {
            windowSurface.makeCurrent();
        }
    }

    public final void unbindSurface() {
        if (windowSurface != null) {
            windowSurface.swapBuffers();
        }
    }
}
