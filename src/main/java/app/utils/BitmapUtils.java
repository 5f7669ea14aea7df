/*
 * Decodes, downloads, encodes and shrinks bitmaps. Both download methods run an HTTP GET on a new
 * single-thread executor and block the caller on a CountDownLatch until the worker finishes,
 * passing the result back through a one-element array. downloadBitmap also stores each decoded
 * image in the static lastBitmap. compressBitmap rescales the source until its PNG encoding fits
 * in 32 KB.
 */
package app.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapUtils {
    // 加载图片（上一次保存的位图）
    public static Bitmap lastBitmap;


    // 从文件路径加载位图
    public static Bitmap decodeFile(String filePath) {
        // A null path returns null before any stream is opened. A missing file prints the trace
        // and also gives null, as does data that BitmapFactory cannot decode.
        if (filePath == null) {
            return null;
        }

        Bitmap image = null;
        FileInputStream tempFis = null;
        try {
            tempFis = new FileInputStream(filePath);
            image = BitmapFactory.decodeStream(tempFis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (tempFis != null) {
                try {
                    tempFis.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }

        return image;
    }

    // 下载文件
    public static String downloadFile(String fileUrl, String filePath) {
        // The download runs on its own worker thread, but the calling thread waits on this latch
        // until the worker counts down, so the call lasts for the whole transfer or until a
        // timeout.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        File file = new File(filePath);
        // A one-element array lets the anonymous Runnable report success; the latch's countDown
        // and await order this write before the read at the return.
        final boolean[] done = new boolean[1];
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                FileOutputStream foutput = null;
                try {
                    // Opening the stream creates or truncates the file before any request is made,
                    // so a file exists at filePath even when the download then fails.
                    foutput = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    URL requestURL = new URL(fileUrl);
                    connection = (HttpURLConnection) requestURL.openConnection();
                    connection.setReadTimeout(10000);
                    connection.setConnectTimeout(10000);
                    connection.setRequestMethod("GET");
                    int responseCode = connection.getResponseCode();
                    // Only a 200 response writes data; any other code leaves done false, so the
                    // method returns null.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        byte[] b = new byte[1024];
                        int len = 0;
                        while ((len = inputStream.read(b)) > 0) {
                            foutput.write(b, 0, len);
                        }
                        foutput.close();
                        done[0] = true;
                    }
                    // The latch is released on both the normal path and the exception path, before
                    // the finally cleanup, so the caller may resume while streams are still being
                    // closed.
                    countDownLatch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.countDown();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (foutput != null) {
                        try {
                            foutput.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The absolute path is returned only when the full body was written and the stream closed.
        return done[0] ? file.getAbsolutePath() : null;
    }

    // 从下载器中获取图片
    public static Bitmap downloadBitmap(final String url) {
        // Same worker-and-latch pattern as downloadFile, with the decoded image carried back in
        // this array.
        final Bitmap[] result = new Bitmap[1];
        CountDownLatch countDownLatch = new CountDownLatch(1);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {

                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    URL requestURL = new URL(url);
                    connection = (HttpURLConnection) requestURL.openConnection();
                    connection.setReadTimeout(10000);
                    connection.setConnectTimeout(10000);
                    connection.setRequestMethod("GET");
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        // On a 200 response the decoded bitmap goes into lastBitmap as well as the
                        // result, even when it is null because the bytes are not an image; other
                        // codes and errors leave lastBitmap unchanged and return null.
                        result[0] = setLastBitmap(BitmapFactory.decodeStream(inputStream));
                    }
                    countDownLatch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.countDown();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];

    }

    // 设置最后一个位图
    public static Bitmap setLastBitmap(Bitmap bitmap) {
        // Overwrites the shared static field and returns the same bitmap, so a decode call can be
        // wrapped in it.
        lastBitmap = bitmap;
        return bitmap;
    }

    // 从资源ID加载位图
    public static Bitmap decodeResource(Resources resources, int resId) {
        Bitmap bitmap = null;
        InputStream stream = null;
        try {
            TypedValue value = new TypedValue();
            // Any failure, such as an unknown resource ID, is swallowed and null is returned.
            stream = resources.openRawResource(resId, value);
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            // Ignore
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }
        return bitmap;
    }

    // 将位图转换为字节数组
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean autoRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); // Bitmap to byte data
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (autoRecycle) {
            // Recycling comes after compress has written the pixels into the buffer; when
            // autoRecycle is true the caller must not use the bitmap afterwards.
            bitmap.recycle(); // Free bitmap RAM
        }
        byte[] data = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    // 压缩位图大小
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        LogUtils.logInfo("BitmapUtils", "bmpCompress start");
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();


        baos.reset();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        // This is the ratio of the 32 KB target (32768 bytes) to the current PNG size. Its square
        // root is used as the side scale, treating size as following area: a 131072-byte PNG gives
        // a ratio of 0.25 and a first scale of 0.5.
        double maxScaleSquare = (double) (1024 * 32) / baos.toByteArray().length;

        float cScale = (float) Math.sqrt(maxScaleSquare);
        float scale = cScale;
        Bitmap dstBitmap = bitmap;

        // The check uses the size of the last encoding, so a source already within 32 KB skips the
        // loop and is returned unchanged.
        while (baos.toByteArray().length > (1024 * 32) && cScale > 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale); // 长和宽放大缩小的比例
            // Each pass scales the original source, not the previous result, so every scale is an
            // absolute factor of the source size.
            dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
            LogUtils.logInfo("BitmapUtils", "scale ：" + scale + ",width : " + srcWidth + ",height : " + srcHeight + " ,length : " + baos.toByteArray().length);
            baos.reset();
            dstBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // Continuing the example, later passes use 0.4, 0.3, 0.2 and about 0.1. Once the scale
            // is at or below 0.1 it halves on each pass instead of dropping by 0.1.
            if (cScale > 0.1f) {
                cScale -= 0.1f;
                scale = cScale;
            } else {
                cScale *= 0.5f;
                scale = cScale;
            }
        }
        LogUtils.logInfo("BitmapUtils", "bmpCompress end");
        return dstBitmap;
    }
}
